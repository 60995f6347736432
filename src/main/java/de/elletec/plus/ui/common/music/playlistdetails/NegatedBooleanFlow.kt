/*
 * A Flow wrapper that collects the upstream Boolean flow through NegatedBooleanCollector, so
 * downstream collectors receive only its false values.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBooleanFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NegatedBooleanCollector(collector))
    }
}
