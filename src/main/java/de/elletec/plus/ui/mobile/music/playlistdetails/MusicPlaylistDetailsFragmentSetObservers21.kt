/*
 * Observer that switches editing on or off at once: the same Boolean enables pull-to-refresh,
 * adapter editing, the save button and the menu option.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

class MusicPlaylistDetailsFragmentSetObservers21(
  private val binding: FragmentMusicPlaylistDetailsBinding,
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Boolean) -> Unit {
  override suspend fun invoke(`value`: Boolean) {
    binding.playlistRefreshLayout.isEnabled = `value`
    fragment.adapter.setEditable(`value`)
    binding.hero.btnSave.isEnabled = `value`
    fragment.setShowMenuOption(`value`)
    // Rebuilds the options menu so the new menu option flag takes effect.
    fragment.requireActivity().invalidateOptionsMenu()
  }
}
