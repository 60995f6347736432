/*
 * Contract for a stoppable countdown that exposes its remaining time, running state and finish
 * notifications as flows.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface SleepTimer {
    fun start(duration: Duration)
    fun observeRemainingDuration(): Flow<Duration>
    fun observeFinishedEvents(): Flow<Unit>
    fun observeRunningEvents(): Flow<Boolean>
    fun observeIsRunning(): Flow<Boolean>
    val duration: Duration
    fun stop()
}
