/*
 * Maps a flow of AppError to itself with a logging side effect: collecting it collects $this_map
 * and sends each error through SpecialMap9Collector, which shares the given view model.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap9Flow(private val `$this_map`: Flow<AppError>,
    private val `this$0`: MusicPlaylistDetailsViewModel) : Flow<AppError> {
  public override suspend fun collect(collector: FlowCollector<AppError>) {
    `$this_map`.collect(SpecialMap9Collector<AppError>(collector, `this$0`))
  }
}
