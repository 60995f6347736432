/*
 * Reads the timer's duration property once and returns it; unlike the observe use cases it gives a
 * snapshot, not a stream.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject
import kotlin.time.Duration

class GetSelectedSleepTimerDurationUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke(): Duration = sleepTimer.duration
}
