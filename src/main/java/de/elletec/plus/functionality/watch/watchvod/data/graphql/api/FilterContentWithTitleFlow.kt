/*
 * A flow that re-emits its upstream content events, with successful lists filtered by title;
 * FilterContentWithTitleCollector does the work.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterContentWithTitleFlow(
    private val upstream: Flow<LoadEvent<out List<Any>>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : Flow<LoadEvent<out List<Any>>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent<out List<Any>>>) {
        // Each collect call collects upstream again with a fresh wrapper.
        upstream.collect(FilterContentWithTitleCollector(collector, dataSource))
    }
}
