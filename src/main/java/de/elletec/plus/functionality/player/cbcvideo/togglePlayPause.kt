/*
 * Flips playback on the global PlayerApi player based on whether it is playing now. If no player
 * exists, the exception is logged and nothing changes.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

/**
 * Toggles between playing and pausing the current [PlayerApi] player.
 */
internal suspend fun CbcVideoPlayerWrapperImpl.togglePlayPause() {
    try {
        if (PlayerApi.controls.isPlaying()) {
            PlayerApi.controls.pause()
        } else {
            PlayerApi.controls.play()
        }
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
