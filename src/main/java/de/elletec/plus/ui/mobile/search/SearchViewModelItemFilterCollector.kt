/*
 * Forwards only Item.Search values downstream and silently drops every other bottom-navigation
 * item.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelItemFilterCollector(private val collector: FlowCollector<BottomNavigationUtils.Item>) : FlowCollector<BottomNavigationUtils.Item> {
  public override suspend fun emit(value: BottomNavigationUtils.Item) {
    // Uses an equality check, so repeated Search values each pass through.
    if(value==BottomNavigationUtils.Item.Search)
        collector.emit(value)
  }
}
