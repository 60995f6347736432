/*
 * Acts as a cold mapping flow: each collect call subscribes to source anew, so every value reaches
 * the given collector through transform.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelDataMapFlow<T>(private val source: Flow<T>, private val transform: suspend (T) -> SearchData) : Flow<SearchData> {
  override suspend fun collect(collector: FlowCollector<SearchData>) {
    source.collect(SearchViewModelDataMapCollector<T>(collector, transform))
  }
}
