/*
 * Passes suggestion data downstream only when both its search term and its suggestion list are
 * non-empty; other values are dropped without ending the flow.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData

import kotlinx.coroutines.flow.FlowCollector

public class SuggestionsFilterCollector(
  private val collector: FlowCollector<SuggestionsData>,
) : FlowCollector<SuggestionsData> {
  public override suspend fun emit(value: SuggestionsData): Unit {
    // skip an empty search term
    if (value.searchTerm.isEmpty()) return
    
    // skip empty suggestions
    if (value.searchSuggestions.isEmpty()) return
    
    collector.emit(value)
  }
}
