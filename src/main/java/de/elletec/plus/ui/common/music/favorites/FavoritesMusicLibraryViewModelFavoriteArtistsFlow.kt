/*
 * Forwards the paged favorite-artist load events into the calling flow collector. The matching
 * query is passed through, and the view model supplies the per-row item limit.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.GetFavoriteArtistsUseCase
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<LoadEvent<PagedMusicEntity<Artist>>>.emitFavoriteArtists(
    query: String,
    getFavoriteArtistsUseCase: GetFavoriteArtistsUseCase,
    viewModel: FavoritesMusicLibraryViewModel
) {
    // Because emitAll suspends until the source flow ends, code after this call runs only once the
    // artist flow completes.
    emitAll(getFavoriteArtistsUseCase.favoriteArtists(
        query = query, rowItemLimit = viewModel.rowItemLimit))
}
