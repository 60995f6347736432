/*
 * Maps each presence Boolean from upstream to an availability value, emitting once per upstream
 * item.
 */
package de.cyletra.player.ui.skip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class SkipIntroAvailabilityFlow(private val upstream: Flow<Boolean>) : Flow<SkipIntroAvailability> {
    override suspend fun collect(collector: FlowCollector<SkipIntroAvailability>) {
        upstream.collect { present ->
            val availability = if (present) {
                // The cut mark is a fixed one second, whatever the state holds. For example, true
                // gives Available(1s) and false gives Unavailable.
                SkipIntroAvailability.Available(cutMark = 1.seconds)
            } else {
                SkipIntroAvailability.Unavailable
            }
            collector.emit(availability)
        }
    }
}
