/*
 * Emits Unit ticks in a loop until its coroutine is cancelled; with 1000 ms, ticks land near 0,
 * 1000 and 2000 ms, each gap also including the collector's time.
 */
package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class TickerFlowBuilder(private val intervalMillis: Long) {

    // Emits Unit immediately and then after every interval while active.
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        while (currentCoroutineContext().isActive) {
            collector.emit(Unit)
            delay(intervalMillis)
        }
    }
}
