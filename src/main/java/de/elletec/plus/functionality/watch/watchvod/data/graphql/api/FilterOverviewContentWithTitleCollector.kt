/*
 * Forwards overview load events downstream, replacing the items of each successful Overview with
 * the data source's title-filtered list, and passes Loading and Error through as they arrive.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterOverviewContentWithTitleCollector(
    private val collector: FlowCollector<LoadEvent<out Overview>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : FlowCollector<LoadEvent<out Overview>> {
    override suspend fun emit(value: LoadEvent<out Overview>) {
        when (value) {
            is LoadEvent.Loading -> collector.emit(value)
            is LoadEvent.Success -> {
                val overview = value.data
                val filteredItems = dataSource.invokeFilterContentWithTitle(overview.items)
                // copy changes only items; the other Overview fields come from the upstream value,
                // and a new Success is emitted.
                collector.emit(LoadEvent.Success(overview.copy(items = filteredItems)))
            }
            is LoadEvent.Error -> collector.emit(value)
        }
    }
}
