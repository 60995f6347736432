package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

/**
 * Reads the duration once, synchronously, instead of observing later changes.
 */
class GetSelectedSleepTimerDurationUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke(): Long = sleepTimer.getDuration()
}
