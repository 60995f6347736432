/*
 * Callback that is handed the new VideoQuality when the quality changes.
 */
package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.core.VideoQuality

interface VideoQualityChangedListener {
    fun onVideoQualityChanged(videoQuality: VideoQuality)
}
