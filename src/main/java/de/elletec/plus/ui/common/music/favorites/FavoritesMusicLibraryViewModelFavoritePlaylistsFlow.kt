/*
 * Pipes the paged load events for favorite playlists into the surrounding flow collector. The
 * query is passed through unchanged, and rowItemLimit is read from the view model on each call.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.GetFavoritePlaylistsUseCase
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<LoadEvent<PagedMusicEntity<Playlist>>>.emitFavoritePlaylists(
    query: String,
    getFavoritePlaylistsUseCase: GetFavoritePlaylistsUseCase,
    viewModel: FavoritesMusicLibraryViewModel
) {
    // Each event from the favorite-playlists flow is re-emitted in order. Collection ends when
    // that flow completes.
    emitAll(getFavoritePlaylistsUseCase.favoritePlaylists(
        query = query, rowItemLimit = viewModel.rowItemLimit))
}
