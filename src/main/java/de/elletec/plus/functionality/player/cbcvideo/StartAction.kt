/*
 * Starts playback through the player controls. If no player exists, the NoPlayerException is
 * logged instead of propagating.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

internal class StartAction(private val impl: CbcVideoPlayerWrapperImpl) {
    suspend fun run() = try {
        PlayerApi.controls.play()
    } catch (e: NoPlayerException) {
        impl.logger.log(TAG, "NoPlayerException: ${e.message}")
    }
}
