/*
 * Lets callers set and read the current video quality, list the qualities available for a video
 * config, and obtain preset quality values.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * Public API to manipulate the player quality.
 */
interface PlayerQualityApi {
    suspend fun setVideoQuality(videoQuality: VideoQuality)

    suspend fun getVideoQuality(): VideoQuality

    suspend fun getAvailableVideoQualities(videoConfig: VideoConfig): List<VideoQuality>

    val defaultQuality: VideoQuality

    val ultraQuality: VideoQuality

    val hdQuality: VideoQuality

    val highQuality: VideoQuality

    val lowQuality: VideoQuality
}
