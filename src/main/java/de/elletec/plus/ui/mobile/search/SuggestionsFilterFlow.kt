/*
 * Puts SuggestionsFilterCollector in front of an upstream suggestions flow, so collectors see only
 * data with a non-empty term and suggestions.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SuggestionsFilterFlow(
  private val flow: Flow<SuggestionsData>,
) : Flow<SuggestionsData> {
  public override suspend fun collect(collector: FlowCollector<SuggestionsData>): Unit  {
    flow.collect(SuggestionsFilterCollector(collector))
  }
}
