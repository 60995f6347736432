/*
 * Lets dependency injection build the playlist details view model from a playlist id and
 * favourites flag.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicPlaylistDetailsViewModelAssistedFactory {
  fun create(playlistId: String, addToFavorites: Boolean): MusicPlaylistDetailsViewModel
}
