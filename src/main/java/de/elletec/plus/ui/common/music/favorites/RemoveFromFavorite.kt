/*
 * Emits the current removed-favorites value from the flow plus the teaser row paired with its id.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.first

internal suspend fun FavoritesMusicLibraryViewModel.removeFromFavorite(
    teaser: FavoritesMusicLibraryViewModel.TeaserRow,
    teaserId: String,
) {
    this.removedFavorites.emit(this.removedFavorites.first() + (teaser to teaserId))
}
