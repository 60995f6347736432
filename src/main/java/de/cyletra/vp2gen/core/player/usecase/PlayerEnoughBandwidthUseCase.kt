/*
 * Decides whether recently measured bandwidth can carry a stream of a given resolution and frame
 * rate. The controller's bitrate over the last ten seconds is divided by one million to get
 * megabits, then compared with a minimum from resolution tiers checked largest first.
 */
package de.cyletra.vp2gen.core.player.usecase

import de.cyletra.vp2gen.core.player.PlayerBandwidthController

class PlayerEnoughBandwidthUseCase constructor(private val bandwidthController: PlayerBandwidthController) {

    suspend fun isEnoughBandwidth(width: Int, height: Int, frameRate: Int): Boolean {
        val bitrateLast10SInMb = bandwidthController.bitrateLast10S() / BIT
        // Both width and height must reach a tier. For example, 9,000,000 gives 9, which fails 4K
        // at 50 fps (needs 10) but passes 4K at 30 fps (needs 8). A zero or negative reading
        // returns false, and anything below 960x540 passes.
        return when {
            bitrateLast10SInMb <= 0L -> false
            width >= UHD_4K_WIDTH && height >= UHD_4K_HEIGHT -> bitrateLast10SInMb >= if (frameRate >= FPS50) MIN_BANDWIDTH_4K_50P else MIN_BANDWIDTH_4K_30P
            width >= HD_1080_WIDTH && height >= HD_1080_HEIGHT -> bitrateLast10SInMb >= if (frameRate >= FPS50) MIN_BANDWIDTH_1080P_50P else MIN_BANDWIDTH_1080P_30P
            width >= HD_720_WIDTH && height >= HD_720_HEIGHT -> bitrateLast10SInMb >= MIN_BANDWIDTH_720P
            width >= qHD_WIDTH && height >= qHD_HEIGHT -> bitrateLast10SInMb >= MIN_BANDWIDTH_QHD
            else -> true
        }
    }

    companion object {
        const val BIT = 1000000
        const val MIN_BANDWIDTH_4K_50P = 10

        const val MIN_BANDWIDTH_4K_30P = 8
        const val UHD_4K_WIDTH = 3840
        const val UHD_4K_HEIGHT = 2160

        const val MIN_BANDWIDTH_1080P_50P = 4
        const val MIN_BANDWIDTH_1080P_30P = 3
        const val HD_1080_WIDTH = 1920
        const val HD_1080_HEIGHT = 1080

        const val MIN_BANDWIDTH_720P = 3
        const val HD_720_WIDTH = 1280
        const val HD_720_HEIGHT = 720

        const val MIN_BANDWIDTH_QHD = 2
        const val qHD_WIDTH = 960
        const val qHD_HEIGHT = 540

        const val FPS50 = 50
    }
}
