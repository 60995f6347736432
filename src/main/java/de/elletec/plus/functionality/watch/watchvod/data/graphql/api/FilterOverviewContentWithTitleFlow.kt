/*
 * A flow adapter that runs each upstream overview event through
 * FilterOverviewContentWithTitleCollector, so downstream collectors see successful overviews only
 * after their items are title-filtered.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOverviewContentWithTitleFlow(
    private val upstream: Flow<LoadEvent<out Overview>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : Flow<LoadEvent<out Overview>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent<out Overview>>) {
        // Filtering starts anew on each collect.
        upstream.collect(FilterOverviewContentWithTitleCollector(collector, dataSource))
    }
}
