/*
 * Filters source down to Item.Search selections; each collect restarts source, and the collector
 * gets nothing while other items arrive.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelItemFilterFlow(private val source: Flow<BottomNavigationUtils.Item>) : Flow<BottomNavigationUtils.Item> {
  override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
    source.collect(SearchViewModelItemFilterCollector(collector))
  }
}
