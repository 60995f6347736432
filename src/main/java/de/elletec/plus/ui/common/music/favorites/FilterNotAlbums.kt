package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot

/**
 * Filters out emitted loading states of the albums flow.
 */
fun Flow<RefreshLoadingState<PagedMusicEntity<Album>>>.filterNotAlbums(): Flow<RefreshLoadingState<PagedMusicEntity<Album>>> =
    filterNot { it.isLoading() }
