package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer

/**
 * Reads the duration once, synchronously, instead of observing later changes.
 */
class GetSelectedSleepTimerDurationUseCase(private val sleepTimer: SleepTimer) {
    operator fun invoke(): Long = sleepTimer.getDuration()
}
