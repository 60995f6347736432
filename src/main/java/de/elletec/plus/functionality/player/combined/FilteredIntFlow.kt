/*
 * Wraps an upstream Int flow so that collecting it yields only the values emitted while a cast
 * connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredIntFlow(
    private val upstream: Flow<Int>,
    private val selector: MediaPlayerSelector
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // A new filtering collector wraps each subscriber, and nothing is stored between
        // collections.
        upstream.collect(
            FilteredIntCollector(collector, selector)
        )
    }
}
