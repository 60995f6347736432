/*
 * Replaces every received item with Unit, keeping only the fact and timing of each emission, not
 * which item it was.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelItemMapCollector(private val collector: FlowCollector<Unit>) : FlowCollector<BottomNavigationUtils.Item> {
  public override suspend fun emit(value: BottomNavigationUtils.Item) {
     collector.emit(Unit)
  }
}
