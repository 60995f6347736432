/*
 * Wraps a Playlist flow so that each collect call collects upstream anew and yields one isFavorite
 * Boolean per playlist via SpecialMap5Collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap5Flow(private val upstream: Flow<Playlist>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SpecialMap5Collector<Playlist>(collector))
  }
}
