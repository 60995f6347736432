/*
 * Exposes the shared sleep timer's observeIsRunning state unchanged, with no mapping or filtering
 * of its own.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

class GetIsSleepTimerActiveUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.observeIsRunning()
}
