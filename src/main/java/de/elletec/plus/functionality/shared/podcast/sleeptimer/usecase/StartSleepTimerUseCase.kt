/*
 * Starts the shared sleep timer with the given Duration; because the timer is a singleton, all
 * observing use cases see the new run.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject
import kotlin.time.Duration

class StartSleepTimerUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke(duration: Duration) = sleepTimer.start(duration)
}
