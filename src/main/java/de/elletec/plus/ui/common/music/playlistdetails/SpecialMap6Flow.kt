/*
 * Exposes a FavoriteChange flow as a Boolean flow: each collect starts a fresh upstream
 * collection, passing every change through SpecialMap6Collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap6Flow(private val upstream: Flow<FavoriteChange>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SpecialMap6Collector<FavoriteChange>(collector))
  }
}
