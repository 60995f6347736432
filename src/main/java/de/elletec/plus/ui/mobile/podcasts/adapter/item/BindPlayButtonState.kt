/*
 * Sets the header's play button icon and label from playback state, showing pause only while media
 * is both accessible and playing.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal fun PodcastDetailsHeaderItem.bindPlayButtonState(
    binding: ItemPodcastDetailsHeaderBinding,
    isPlaying: Boolean,
    hasAccessToMedia: Boolean,
) {
    // Without media access the button stays on play even when isPlaying is true.
    val shouldShowPause = hasAccessToMedia && isPlaying
    val (iconRes, textRes) =
        if (shouldShowPause) {
            R.drawable.ic_pause to R.string.pause
        } else {
            R.drawable.ic_play to R.string.play
        }
    binding.playButton.setIconResource(iconRes)
    binding.playButton.setText(textRes)
}
