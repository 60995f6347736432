/*
 * Moves playback to a position fixed when the action is constructed.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

import kotlin.time.Duration

internal class SeekAction(
    private val impl: CbcVideoPlayerWrapperImpl,
    private val position: Duration
) {
    suspend fun run() = try {
        // The position is passed as whole milliseconds, so any sub-millisecond part is dropped.
        PlayerApi.controls.seekTo(position.inWholeMilliseconds)
    } catch (e: NoPlayerException) {
        // Without an active player, the seek is skipped and only logged.
        impl.logger.log(TAG, "NoPlayerException: ${e.message}")
    }
}
