/*
 * Turns the item source into a Unit signal flow: one Unit per source item, produced only while
 * collected.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelItemMapFlow(private val source: Flow<BottomNavigationUtils.Item>) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    source.collect(SearchViewModelItemMapCollector(collector))
  }
}
