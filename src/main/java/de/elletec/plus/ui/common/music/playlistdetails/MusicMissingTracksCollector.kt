/*
 * Adapts a collector of paged tracks so that it can take refresh loading states, passing on only
 * those whose result is a paged music entity.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class MusicPlaylistDetailsTracksCollector(
  private val collector: FlowCollector<PagedMusicEntity<Track>>
) : FlowCollector<RefreshLoadingState<*>> {
  /**
   * The safe cast checks only the paged entity type, not its element type, so results of any other
   * type or null are dropped without emitting.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: RefreshLoadingState<*>) {
    (value.result as? PagedMusicEntity<Track>)?.let { collector.emit(it) }
  }
}
