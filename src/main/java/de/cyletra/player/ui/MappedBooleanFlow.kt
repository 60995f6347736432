/*
 * Wraps a Boolean flow so that each collect call collects the source through a
 * MappedBooleanCollector around the caller's collector.
 */
package de.cyletra.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
        MappedBooleanCollector(collector),
    )
}
