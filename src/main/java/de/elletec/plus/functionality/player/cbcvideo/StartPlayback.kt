/*
 * Starts playback through the player controls; a NoPlayerException is logged and swallowed, so
 * callers see no failure.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

internal suspend fun CbcVideoPlayerWrapperImpl.startPlayback() {
    try {
        PlayerApi.controls.play()
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
