/*
 * Sets a track selector's video limits before playback. It reads a disabled track stored in
 * preferences and turns it into a maximum width and height. It then applies the current video
 * quality's bitrate together with a size cap, which is applied differently on TV devices. All of
 * the work runs on the injected dispatcher, which is IO by default.
 */
package de.cyletra.vp2gen.core.player.usecase

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerTrackSelector
import de.cyletra.vp2gen.model.PlayerDisabledVideoTrack
import de.cyletra.vp2gen.quality.PlayerVideoQualityProvider
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.setMaxVideoBitRateOrMaxDefaultOnLollipop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerVideoTrackSelectionInitialisationUseCase(
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val deviceDetection: DeviceDetection,
    private val playerPreferences: PlayerPreferences,
    private val videoQualityProvider: PlayerVideoQualityProvider,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Integer.MAX_VALUE in either slot of the pair means that dimension has no limit, and the
     * initialiser treats it as a sentinel.
     */
    private suspend fun getDisabledVideoTrackResolution(): Pair<Int, Int> {
        val disabledVideoTrack: PlayerDisabledVideoTrack? = playerPreferences.getDisabledVideoTrack()

        // return max int if there is no disabled track
        if (disabledVideoTrack == null) return Integer.MAX_VALUE to Integer.MAX_VALUE

        // check if the disabled track is for the current video
        val videoConfig = videoConfigProvider.getVideoConfig()
        val isDisabledTrackForCurrentVideo = disabledVideoTrack.id == videoConfig?.meta?.id

        // if the disabled track is not for the current video return max int
        val trackToEvaluate =
            disabledVideoTrack.takeIf { isDisabledTrackForCurrentVideo }

        // subtract 1 so that the disabled track itself is excluded
        val disabledWidth = trackToEvaluate?.width?.minus(1) ?: Integer.MAX_VALUE
        val disabledHeight = trackToEvaluate?.height?.minus(1) ?: Integer.MAX_VALUE

        return disabledWidth to disabledHeight
    }

    suspend fun initialiseVideoTrackSelection(trackSelector: PlayerTrackSelector) {
        withContext(coroutineDispatcher) {
            val (disabledWidth, disabledHeight) = getDisabledVideoTrackResolution()

            // Every branch passes the same bitrate, taken from the current video quality.
            val maxAllowedBitrate = videoQualityProvider.getVideoQuality().bitRate
            // On non-TV devices the bound is clamped to the screen size, so a 1080-wide screen
            // caps the width at 1080 even with no disabled track. With a disabled 1280x720 track,
            // the width becomes 1080 and the height becomes the smaller of 719 and the screen
            // height.
            if (deviceDetection.isTV) {
                // remove size restriction for TV devices
                if (disabledWidth != Integer.MAX_VALUE && disabledHeight != Integer.MAX_VALUE) {
                    // The size cap is set only when both dimensions are real values. If either one
                    // is MAX_VALUE, only the bitrate limit is applied.
                    trackSelector.setTrackSelectionParameters(
                        trackSelector.buildUponParameters()
                            .setMaxVideoBitRateOrMaxDefaultOnLollipop(deviceDetection, maxAllowedBitrate)
                            .setMaxVideoSize(disabledWidth, disabledHeight)
                    )
                } else {
                    trackSelector.setTrackSelectionParameters(
                        trackSelector.buildUponParameters()
                            .setMaxVideoBitRateOrMaxDefaultOnLollipop(deviceDetection, maxAllowedBitrate)
                    )
                }
            } else {
                // restrict on pixel basis for other devices
                trackSelector.setTrackSelectionParameters(
                    trackSelector.buildUponParameters()
                        .setMaxVideoBitRateOrMaxDefaultOnLollipop(deviceDetection, maxAllowedBitrate)
                        .setMaxVideoSize(
                            disabledWidth.coerceAtMost(deviceDetection.screenWidth),
                            disabledHeight.coerceAtMost(deviceDetection.screenHeight),
                        ),
                )
            }
        }
    }

}
