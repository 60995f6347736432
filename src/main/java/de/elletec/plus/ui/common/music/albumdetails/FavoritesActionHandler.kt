/*
 * Passes submitAddFavorite to the view model's onUpsellBlockedAction as the action to run.
 */
package de.elletec.plus.ui.common.music.albumdetails

internal class FavoritesActionHandler(private val model: MusicAlbumDetailsViewModel) {
    suspend operator fun invoke() {
        model.onUpsellBlockedAction { model.submitAddFavorite() }
    }
}
