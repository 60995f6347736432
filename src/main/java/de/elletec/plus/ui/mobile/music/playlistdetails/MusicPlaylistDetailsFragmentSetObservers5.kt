/*
 * Observer that passes each emitted playlist, null included, unchanged to the fragment's
 * updatePlaylist.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist

class MusicPlaylistDetailsFragmentSetObservers5(
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Playlist?) -> Unit {
  override suspend fun invoke(`value`: Playlist?) {
    fragment.updatePlaylist(`value`)
  }
}
