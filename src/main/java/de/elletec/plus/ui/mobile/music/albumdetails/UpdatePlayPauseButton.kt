/*
 * Sets the hero view's play button icon and label from the resource IDs held in a
 * PlayPauseButtonState.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.core.content.ContextCompat
import de.elletec.plus.ui.common.utils.PlayPauseButtonState
import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding

internal fun updatePlayPauseButton(
    binding: FragmentMusicAlbumDetailsBinding,
    fragment: MusicAlbumDetailsFragment,
    state: PlayPauseButtonState,
): Unit = binding.heroView.playButton.run {
    // requireContext and getString both throw if the fragment is not attached, so call this only
    // while it is attached.
    icon = ContextCompat.getDrawable(
        /* context = */ fragment.requireContext(),
        /* id = */ state.iconId,
    )
    text = fragment.getString(state.textId)
}
