package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Playlist from upstream into its isFavorite flag, one Boolean per playlist.
 */
internal class SpecialMap4Flow(private val upstream: Flow<Playlist>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(SpecialMap4Collector<Playlist>(collector))
  }
}
