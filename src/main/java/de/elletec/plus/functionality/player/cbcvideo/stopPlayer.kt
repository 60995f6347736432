/*
 * Pauses the global PlayerApi player rather than releasing it. If no player exists, the exception
 * is logged, not thrown.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

/**
 * Pauses the current [PlayerApi] player.
 */
internal suspend fun CbcVideoPlayerWrapperImpl.stopPlayer() {
    try {
        PlayerApi.controls.pause()
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
