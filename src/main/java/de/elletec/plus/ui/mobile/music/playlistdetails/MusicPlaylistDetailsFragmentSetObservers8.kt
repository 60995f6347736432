/*
 * Observer that passes each nullable Int, as emitted, to the fragment's showUserMessage.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

class MusicPlaylistDetailsFragmentSetObservers8(
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Int?) -> Unit {
  override suspend fun invoke(`value`: Int?) {
    fragment.showUserMessage(`value`)
  }
}
