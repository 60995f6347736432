/*
 * Boolean flow that mirrors upstream with every value inverted through SpecialMap8Collector; the
 * number and order of emissions stay unchanged.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap8Flow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SpecialMap8Collector<Boolean>(collector))
  }
}
