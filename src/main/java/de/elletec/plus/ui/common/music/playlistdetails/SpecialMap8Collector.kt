/*
 * Negates each Boolean from upstream before forwarding it, so true is emitted as false.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap8Collector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val flag = value as Boolean
    collector.emit(!flag)
  }
}
