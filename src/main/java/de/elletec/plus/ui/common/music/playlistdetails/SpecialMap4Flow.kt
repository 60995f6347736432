package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Playlist from `$this_map` into its isFavorite flag, one Boolean per playlist.
 */
internal class SpecialMap4Flow(private val `$this_map`: Flow<Playlist>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    `$this_map`.collect(SpecialMap4Collector<Playlist>(collector))
  }
}
