/*
 * Returns the shared timer's observeRunningEvents as a Flow of Booleans; unlike the IsActive use
 * case it reads the events stream, not observeIsRunning.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetIsSleepTimerTurnedOnByUserUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke(): Flow<Boolean> = sleepTimer.observeRunningEvents()
}
