/*
 * Wraps source so collectors receive only queries with at least one character of text; empty
 * queries are dropped without a replacement emission.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelQueryFilterFlow(private val source: Flow<SearchQuery>) : Flow<SearchQuery> {
  override suspend fun collect(collector: FlowCollector<SearchQuery>) {
    source.collect(SearchViewModelQueryFilterCollector(collector))
  }
}
