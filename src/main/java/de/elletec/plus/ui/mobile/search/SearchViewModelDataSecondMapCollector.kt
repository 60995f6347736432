/*
 * Emits transform's SearchData for each value in arrival order; an exception from transform
 * propagates, and that value yields no emission.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelDataSecondMapCollector<T>(private val collector: FlowCollector<SearchData>, private val transform: suspend (T) -> SearchData) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
     collector.emit(transform(value))
  }
}
