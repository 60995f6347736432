/*
 * Maps each FullScreenErrorState to a Boolean.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelErrorStateMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FullScreenErrorState> {
  public override suspend fun emit(value: FullScreenErrorState) {
     // False only for FailedRetry carrying a countdown; every other state, including FailedRetry
     // with null countdownSeconds, emits true.
     collector.emit((value is FullScreenErrorState.FailedRetry && value.countdownSeconds != null).not())
  }
}
