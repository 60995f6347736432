/*
 * Maps each upstream value through the suspending transform and emits the SearchData result
 * downstream, one for one.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelDataMapCollector<T>(private val collector: FlowCollector<SearchData>, private val transform: suspend (T) -> SearchData) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
     collector.emit(transform(value))
  }
}
