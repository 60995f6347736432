/*
 * Declares a suspending callback that receives a changed video quality.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.core.VideoQuality

interface TrackChangeListener {
    suspend fun onVideoQualityChange(videoQuality: VideoQuality)
}
