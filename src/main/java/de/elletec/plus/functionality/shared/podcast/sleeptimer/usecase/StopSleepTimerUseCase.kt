/*
 * Stops the shared sleep timer by calling stop; observers of its state read from that same
 * instance.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

class StopSleepTimerUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.stop()
}
