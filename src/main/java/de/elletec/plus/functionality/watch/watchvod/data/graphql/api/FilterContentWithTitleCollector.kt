/*
 * Wraps a downstream collector so that each successful list of content goes through the data
 * source's title filter before it is forwarded, while Loading and Error events pass through
 * unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterContentWithTitleCollector(
    private val collector: FlowCollector<LoadEvent<out List<Any>>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : FlowCollector<LoadEvent<out List<Any>>> {
    override suspend fun emit(value: LoadEvent<out List<Any>>) {
        when (value) {
            is LoadEvent.Loading -> collector.emit(value)
            is LoadEvent.Success -> {
                // Only Success carries data, so this is the only branch that filters.
                val filteredItems = dataSource.invokeFilterContentWithTitle(value.data)
                collector.emit(LoadEvent.Success(filteredItems))
            }
            is LoadEvent.Error -> collector.emit(value)
        }
    }
}
