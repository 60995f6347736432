/*
 * Switches the album screen's interactive parts on or off together: pull-to-refresh, track rows,
 * the artist group, the favorite button and the menu option.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import de.elletec.plus.ui.common.extensions.setViewEnabled
import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding

internal fun updateEnabledState(
    binding: FragmentMusicAlbumDetailsBinding,
    fragment: MusicAlbumDetailsFragment,
    enabled: Boolean,
): Unit {
    binding.refreshLayout.isEnabled = enabled
    MusicAlbumDetailsFragment.getTracksAdapterOf(fragment).setEnabledState(enabled)
    binding.groupArtist.setViewEnabled(enabled)
    binding.heroView.favoriteButton.isEnabled = enabled
    fragment.setShowMenuOption(showMenuOption = enabled)
    // invalidateOptionsMenu makes the activity recreate its options menu, so the menu option
    // change made just before can take effect.
    fragment.requireActivity().invalidateOptionsMenu()
}
