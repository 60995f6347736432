/*
 * Wraps a downstream collector so that refresh states that report loading are dropped, while every
 * other state is passed on unchanged.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading

import kotlinx.coroutines.flow.FlowCollector

public class LoadingFilterCollector(
  private val collector: FlowCollector<RefreshLoadingState<SearchData>>,
) : FlowCollector<RefreshLoadingState<SearchData>> {
  public override suspend fun emit(value: RefreshLoadingState<SearchData>): Unit {
    // Returning early means a loading state never reaches the wrapped collector, and the flow
    // keeps running.
    if (value.isLoading()) return
    
    collector.emit(value)
  }
}
