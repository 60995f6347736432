package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.error.CoreErrorCode
import de.cyletra.vp2gen.error.PlayerCoreError

/**
 * An error the older ExoPlayer layer reports for a failed playback; it travels in State.playerError.
 */
class PlayerError(throwable: Throwable) : PlayerCoreError(throwable, CoreErrorCode.Fallback) {
    val message: String? get() = throwable.message
}
