package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot

/**
 * Filters out emitted loading states of the playlists flow.
 */
fun Flow<RefreshLoadingState<PagedMusicEntity<Playlist>>>.filterNotPlaylistsAlt(): Flow<RefreshLoadingState<PagedMusicEntity<Playlist>>> =
    filterNot { it.isLoading() }
