/*
 * Streams the paged favorite-album load events from the use case into this flow collector. Each
 * row is capped at the view model's rowItemLimit.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.GetFavoriteAlbumsUseCase
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<LoadEvent<PagedMusicEntity<Album>>>.emitFavoriteAlbums(
    query: String,
    getFavoriteAlbumsUseCase: GetFavoriteAlbumsUseCase,
    viewModel: FavoritesMusicLibraryViewModel
) {
    // emitAll collects the use case flow and re-emits each event here. It suspends until that flow
    // completes.
    emitAll(getFavoriteAlbumsUseCase.favoriteAlbums(
        query = query, rowItemLimit = viewModel.rowItemLimit))
}
