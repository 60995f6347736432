/*
 * Wraps a flow of refresh states so that each collection goes through LoadingFilterCollector,
 * which hides loading states from collectors. The upstream is collected again on each collect
 * call.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LoadingFilterFlow(
  private val flow: Flow<RefreshLoadingState<SearchData>>,
) : Flow<RefreshLoadingState<SearchData>> {
  public override suspend fun collect(collector: FlowCollector<RefreshLoadingState<SearchData>>): Unit  {
    flow.collect(LoadingFilterCollector(collector))
  }
}
