/*
 * Forwards observeRemainingDuration from the shared sleep timer; the stream's type and update pace
 * are those of SleepTimer.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import javax.inject.Inject

class GetRemainingSleepTimerDurationUseCase @Inject constructor(private val sleepTimer: SleepTimer) {
    operator fun invoke() = sleepTimer.observeRemainingDuration()
}
