package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

/**
 * Passes duration straight through; no range, sign or zero check happens here.
 */
class StartSleepTimerUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke(duration: Long) = sleepTimer.start(duration)
}
