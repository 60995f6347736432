/*
 * Tells both optional listeners about a quality change, skipping any that are null, and only then
 * tells the view model.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.core.VideoQuality

internal suspend fun PlayerFragment.videoQualitySelected(quality: VideoQuality) {
    trackChangedListener?.onVideoQualityChange(quality)
    videoQualityListener?.onVideoQualityChanged(quality)
    viewModel.onVideoQualitySelected(quality)
}
