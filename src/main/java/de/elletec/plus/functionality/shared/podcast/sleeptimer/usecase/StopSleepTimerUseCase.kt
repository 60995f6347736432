package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer

/**
 * Delegates stopping entirely to the timer and returns whatever stop() returns.
 */
class StopSleepTimerUseCase(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.stop()
}
