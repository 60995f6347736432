/*
 * Passes through the singleton sleep timer's observeFinishedEvents stream, so callers can react
 * when a countdown ends.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

class GetHasSleepTimerStoppedUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.observeFinishedEvents()
}
