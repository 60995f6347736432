package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer

/**
 * Forwards the remaining duration exactly as the timer reports it, unconverted.
 */
class GetRemainingSleepTimerDurationUseCase(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.observeRemainingDuration()
}
