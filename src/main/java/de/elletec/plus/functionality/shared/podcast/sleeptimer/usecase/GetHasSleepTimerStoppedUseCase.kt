package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer

/**
 * Forwards the timer's finished events unchanged, adding no filtering or mapping.
 */
class GetHasSleepTimerStoppedUseCase(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.observeFinishedEvents()
}
