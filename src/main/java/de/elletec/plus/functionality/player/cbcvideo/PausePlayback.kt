/*
 * Pauses playback through the player controls, logging instead of rethrowing when no player
 * exists.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

internal suspend fun CbcVideoPlayerWrapperImpl.pausePlayback() {
    try {
        // Other exceptions still propagate.
        PlayerApi.controls.pause()
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
