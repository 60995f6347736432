package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot

/**
 * Filters out emitted loading states of the artists flow.
 */
fun Flow<RefreshLoadingState<PagedMusicEntity<Artist>>>.filterNotArtists(): Flow<RefreshLoadingState<PagedMusicEntity<Artist>>> =
    filterNot { it.isLoading() }
