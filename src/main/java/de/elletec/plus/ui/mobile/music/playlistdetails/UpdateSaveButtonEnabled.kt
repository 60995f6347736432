/*
 * Disables the hero save button while loading and enables it otherwise.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

private suspend fun MusicPlaylistDetailsFragment.updateSaveButtonEnabled(
    binding: FragmentMusicPlaylistDetailsBinding,
    loading: Boolean,
) {
    // The flag is inverted, so loading true gives isEnabled false.
    binding.hero.btnSave.isEnabled = !loading
}
