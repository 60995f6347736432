/*
 * Toggles the album favorite: reads the current favorite value once, then submits removal by album
 * id or an add.
 */
package de.elletec.plus.ui.common.music.albumdetails

import kotlinx.coroutines.flow.first

internal class AlbumFavoritesClickAction(private val viewModel: MusicAlbumDetailsViewModel) {
    suspend operator fun invoke() {
        if (viewModel.favoriteFlow.first()) {
            viewModel.removeFavoriteSubmittable.submit(viewModel.albumId)
        } else {
            viewModel.submitAddFavorite()
        }
    }
}
