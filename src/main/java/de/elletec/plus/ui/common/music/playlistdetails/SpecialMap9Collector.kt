/*
 * Forwards each AppError unchanged, but first reports ErrorCode.MU50100_AddRemoveFavoriteError
 * through the view model held in this$0. The reported code is the same no matter what the error
 * contains.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap9Collector<T>(
  private val collector: FlowCollector<AppError>,
  private val `this$0`: MusicPlaylistDetailsViewModel,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val error = value as AppError
    // Log the failed favorite change before passing the error on
    `this$0`.sendErrorLogUseCase.sendErrorLog(ErrorCode.MU50100_AddRemoveFavoriteError)
    collector.emit(error)
  }
}
