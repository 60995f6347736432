/*
 * Turns playback into a signal every ten seconds: a once-per-second loop reads playerState, which
 * callers set from outside, and counts only the seconds seen as PLAYING. Stopping playback pauses
 * the count; reset clears it.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import javax.inject.Inject
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

class MediaConsumptionTicker @Inject constructor(
    private val logger: Logger
) {
    var tickCount = 0

    var playerState: MediaPlayerState? = null

    /**
     * Each collector runs its own endless loop, waiting one second first; all collectors share
     * tickCount, so with a count of 9 one more PLAYING check emits and the count restarts at 0.
     */
    val tickFlow: Flow<Unit> = flow {
        delay(1.seconds)
        while (true) {
            val isPlaying = MediaPlayerState.PLAYING == playerState
            if (isPlaying) {
                logger.d(TAG, "timer count before emit event: ${tickCount + 1}")
                tickCount++
                if (tickCount == 10) { // Check after increment
                    emit(Unit)
                    logger.d(TAG, "emit event after 10 delay")
                    tickCount = 0
                }
            }
            delay(1.seconds)
        }
    }

    fun reset() {
        tickCount = 0
        logger.d(TAG, "timer is reset")
    }

    companion object {
        private val TAG: String = MediaConsumptionTicker::class.java.simpleName
    }
}
