/*
 * Exposes source as a Boolean flow, one value per error state, which is false only while a
 * FailedRetry countdown is present.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelErrorStateMapFlow(private val source: Flow<FullScreenErrorState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(SearchViewModelErrorStateMapCollector(collector))
  }
}
