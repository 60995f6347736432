package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Removes the artist from the favorites if it is one, otherwise adds it
internal class MusicArtistDetailsViewModelOnArtistFavoritesSelected(
  private val viewModel: MusicArtistDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    // Suspends until the button state emits once, then stops collecting, so the toggle follows
    // what the button shows at that moment.
    val isCurrentlyFavorite = viewModel.getFavoriteButtonState().first()
    if (isCurrentlyFavorite) {
      viewModel.getRemoveFavoriteSubmittable().submit(viewModel.artistId)
    } else {
      viewModel.forwardSubmitAddToFavorites()
    }
  }

}
