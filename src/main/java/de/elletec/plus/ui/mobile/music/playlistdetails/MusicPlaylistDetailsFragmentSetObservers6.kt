/*
 * Observer that passes each emitted Boolean straight to the fragment's updatePlaylistOwner.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

class MusicPlaylistDetailsFragmentSetObservers6(
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Boolean) -> Unit {
  override suspend fun invoke(`value`: Boolean) {
    fragment.updatePlaylistOwner(`value`)
  }
}
