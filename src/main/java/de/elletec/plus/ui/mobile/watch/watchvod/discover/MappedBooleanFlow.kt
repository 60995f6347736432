/*
 * Collects the wrapped Boolean flow anew on each collect call and sends every value through a
 * MappedBooleanFlowCollector built with the view model.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val flow: Flow<Boolean>,
    private val model: WatchDiscoverViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedBooleanFlowCollector(collector, model))
    }
}
