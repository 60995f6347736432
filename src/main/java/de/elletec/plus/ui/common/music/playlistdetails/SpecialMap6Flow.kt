package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reduces each FavoriteChange to its isFavorite flag, dropping the rest of the change.
 */
internal class SpecialMap6Flow(private val `$this_map`: Flow<FavoriteChange>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    `$this_map`.collect(SpecialMap6Collector<FavoriteChange>(collector))
  }
}
