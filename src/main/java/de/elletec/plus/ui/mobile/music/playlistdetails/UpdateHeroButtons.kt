/*
 * Sets the enabled state of the hero's primary and secondary buttons together from one flag.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

/**
 * Enables or disables the hero's action buttons.
 */
private suspend fun MusicPlaylistDetailsFragment.updateHeroButtons(
    binding: FragmentMusicPlaylistDetailsBinding,
    enabled: Boolean,
) {
    // Both buttons get the same value, so they can never differ after this call.
    binding.hero.primaryButton.isEnabled = enabled
    binding.hero.secondaryButton.isEnabled = enabled
}
