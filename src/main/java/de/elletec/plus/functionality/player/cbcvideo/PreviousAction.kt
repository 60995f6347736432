package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

internal class PreviousAction(private val impl: CbcVideoPlayerWrapperImpl) {
    suspend fun run() {
        // With no player the NoPlayerException is only logged, so this call never throws it.
        try {
            // Trigger the previous action only if a previous content is available
            if (PlayerApi.controls.hasPrevious()) {
                PlayerApi.controls.previous()
            }
        } catch (e: NoPlayerException) {
            impl.logger.log(TAG, "NoPlayerException: ${e.message}")
        }
    }
}
