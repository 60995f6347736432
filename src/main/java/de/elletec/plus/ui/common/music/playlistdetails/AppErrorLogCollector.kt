/*
 * Logs a playlist-load error for each non-null AppError that passes through, then forwards every
 * value to the wrapped collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class AppErrorLogCollector(
    private val collector: FlowCollector<AppError?>,
    private val viewModel: MusicPlaylistDetailsViewModel
) : FlowCollector<AppError?> {

    override suspend fun emit(value: AppError?) {
        value?.also {
            viewModel.sendErrorLogUseCase.sendErrorLog(ErrorCode.MU40152_LoadPlaylistError)
        }
        // Null values are forwarded too, so downstream still sees the cleared error state.
        collector.emit(value)
    }
}
