/*
 * Advances to the next playlist item only if one exists and otherwise does nothing; a missing
 * player is only logged.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

internal suspend fun CbcVideoPlayerWrapperImpl.skipToNext() {
    try {
        if (PlayerApi.controls.hasNext()) {
            PlayerApi.controls.next()
        }
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
