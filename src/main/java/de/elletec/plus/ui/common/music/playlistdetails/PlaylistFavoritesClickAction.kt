/*
 * Handles a favorite tap on the playlist by reading the current favorite flag once and choosing
 * one of two submission paths.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PlaylistFavoritesClickAction(
    private val model: MusicPlaylistDetailsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val isFavorite = model.favoriteTracksShared.first()
        // Only the first emitted flag is read; when true the playlist id goes straight to
        // favoriteSubmittable, otherwise the model's helper submits.
        if (isFavorite) {
            model.favoriteSubmittable.submit(model.playlistId)
            return
        }
        MusicPlaylistDetailsViewModel.submitFavoriteFromModel(model)
    }
}
