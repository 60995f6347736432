package de.cyletra.vp2gen.quality

import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * The public method to access video quality preferences of an user.
 */
interface PlayerVideoQualityProvider {

    /**
     * Returns the user chosen player video quality. Otherwise, the default quality.
     *
     * @return the user chosen [VideoQuality] or the default quality.
     */
    suspend fun getVideoQuality(): VideoQuality

    /**
     * Returns the available video quality values for the given video.
     */
    suspend fun getAvailableVideoQualities(videoConfig: VideoConfig): List<VideoQuality>

    /**
     * Stores the passed video quality to the user preferences.
     * @param videoQuality to store
     */
    suspend fun setVideoQuality(videoQuality: VideoQuality)

    /**
     * Returns the default quality for video playback.
     *
     * @return the default [VideoQuality].
     */
    fun getDefaultQuality(): VideoQuality

    /**
     * Returns the highest quality for video playback.
     *
     * @return the highest [VideoQuality].
     */
    fun getHighQuality(): VideoQuality

    /**
     * Returns the ultra quality for video playback.
     *
     * @return the ultra [VideoQuality].
     */
    fun getUltraQuality(): VideoQuality

    /**
     * Returns the hd quality for video playback.
     *
     * @return the hd [VideoQuality].
     */
    fun getHdQuality(): VideoQuality

    /**
     * Returns the title of the hd quality.
     *
     * @return the title string
     */
    fun getHdQualityTitle(): String

    /**
     * Returns the low quality for video playback.
     *
     * @return the low [VideoQuality].
     */
    fun getLowQuality(): VideoQuality
}
