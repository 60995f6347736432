/*
 * Maps source into SearchData lazily: nothing runs until collect, and each collection restarts
 * source with a fresh SearchViewModelDataSecondMapCollector around the given collector.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelDataSecondMapFlow<T>(private val source: Flow<T>, private val transform: suspend (T) -> SearchData) : Flow<SearchData> {
  override suspend fun collect(collector: FlowCollector<SearchData>) {
    source.collect(SearchViewModelDataSecondMapCollector<T>(collector, transform))
  }
}
