/*
 * Passes a SearchQuery downstream only when its text is non-empty.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchQuery
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelQueryFilterCollector(private val collector: FlowCollector<SearchQuery>) : FlowCollector<SearchQuery> {
  public override suspend fun emit(value: SearchQuery) {
    // Text of length zero is dropped; a single character such as "a" already passes.
    if(value.text.length>=1)
        collector.emit(value)
  }
}
