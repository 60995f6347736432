/*
 * Describes how a Lottie download indicator is shown: visibility, looping and the frame range to
 * play. The nested objects each fix one range for a download state, while Downloading turns a
 * progress value into a single frame.
 */
package de.elletec.plus.ui.mobile.common.utils

import kotlin.math.round

abstract class LottieAnimationConfig private constructor(
    val isVisible: Boolean = true,
    private val isPlaying : Boolean = true,
    val isLooped : Boolean = false,
    val frameStart: Int = 0,
    val frameEnd: Int = 0
) {

    /**
     * Downloading pins start and end to one frame: progress 0.5 gives round(115) + 150 = 265, and
     * 1.0 gives 380.
     */
    abstract class OfflineState protected constructor() : LottieAnimationConfig(false, false, false, frameEnd = 0, frameStart = 0) {

        // Frames 150..380 of the animation map the download progress
        data class Downloading(private val progress: Float) : LottieAnimationConfig(
            frameStart = round(230 * progress).toInt() + 150,
            frameEnd = round(230 * progress).toInt() + 150
        )

        object StartDownload : LottieAnimationConfig(frameStart = 112, frameEnd = 150)

        object PendingDownload : LottieAnimationConfig(isLooped = true, frameStart = 1, frameEnd = 38)

        object Downloaded : LottieAnimationConfig(isLooped = false, frameStart = 380, frameEnd = 430)

        object Error : LottieAnimationConfig(frameStart = 431, frameEnd = 453)

        object Hidden : LottieAnimationConfig(isVisible = false)

        object NotDownloaded : LottieAnimationConfig(frameStart = 0, frameEnd = 1)

    }
}
