/*
 * Hands the view model's favorite submit to onUpsellBlockedAction as a lambda instead of calling
 * it directly.
 */
package de.elletec.plus.ui.common.music.playlistdetails

internal class FavoriteSubmitAction(
    private val model: MusicPlaylistDetailsViewModel
) {
    suspend fun run() {
        model.onUpsellBlockedAction {
            model.submitFavoriteFromModel()
        }
    }
}
