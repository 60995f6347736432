/*
 * Observer that restyles the hero play/pause button from a PlayPauseButtonState, turning its
 * iconId into a drawable and its textId into a string through the fragment.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import androidx.core.content.ContextCompat
import de.elletec.plus.ui.common.utils.PlayPauseButtonState
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

class MusicPlaylistDetailsFragmentSetObservers20(
  private val binding: FragmentMusicPlaylistDetailsBinding,
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (PlayPauseButtonState) -> Unit {
  override suspend fun invoke(`value`: PlayPauseButtonState) {
    binding.hero.playPauseButton.apply {
      // requireContext throws if the fragment is detached, so this must run while it is attached.
      this.icon = ContextCompat.getDrawable(fragment.requireContext(), `value`.iconId)
      this.text = fragment.getString(`value`.textId)
    }
  }
}
