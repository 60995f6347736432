/*
 * Passes the view model's favorites submission as a block to its onUpsellBlockedAction.
 */
package de.elletec.plus.ui.common.music.artistdetails

internal class FavoritesActionRunner(
    private val model: MusicArtistDetailsViewModel,
) {
    suspend fun invoke() {
        model.onUpsellBlockedAction { model.forwardSubmitAddToFavorites() }
    }
}
