/*
 * Keeps only loading states that carry data: each value is treated as a RefreshLoadingState, and
 * whatever extractData returns is emitted unless it is null, so states without data produce no
 * emission.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapNotNull1Collector<T>(
  private val collector: FlowCollector<Any>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val data = (value as RefreshLoadingState<*>).extractData()
    if (data != null) {
      collector.emit(data)
    }
  }
}
