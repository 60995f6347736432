/*
 * Emits the paged load events for the user's own playlists into the calling flow collector. The
 * search query is passed on, and the per-row item limit comes from the view model.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.GetOwnedPlaylistsUseCase
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<LoadEvent<PagedMusicEntity<Playlist>>>.emitOwnedPlaylists(
    query: String,
    getOwnedPlaylistsUseCase: GetOwnedPlaylistsUseCase,
    viewModel: FavoritesMusicLibraryViewModel
) {
    // getPlaylistsPage supplies the flow. emitAll forwards every event from it and suspends until
    // it finishes.
    emitAll(getOwnedPlaylistsUseCase.getPlaylistsPage(
        query = query, rowItemLimit = viewModel.rowItemLimit))
}
