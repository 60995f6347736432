/*
 * Lets dependency injection build the smart track playlist details view model from a playlist id.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicSmartTrackPlaylistDetailsViewModelAssistedFactory {
  fun create(playlistId: String): MusicSmartTrackPlaylistDetailsViewModel
}
