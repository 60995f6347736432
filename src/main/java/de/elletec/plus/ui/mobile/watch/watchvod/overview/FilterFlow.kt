package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that only emits values that are [true].
 */
class FilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    /**
     * Every collection of this flow starts a new collection of source; nothing is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilterCollector(collector))
    }
}
