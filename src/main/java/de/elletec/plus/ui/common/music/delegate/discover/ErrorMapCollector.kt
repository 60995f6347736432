/*
 * Collector that maps each RefreshLoadingState to its error, possibly null, and logs the flow mood
 * loading error code whenever one is present.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.utils.core.loading.error.AppError

import kotlinx.coroutines.flow.FlowCollector

class ErrorMapCollector(
    private val collector: FlowCollector<AppError?>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : FlowCollector<RefreshLoadingState> {
    override suspend fun emit(value: RefreshLoadingState) {
        // The log is sent before the emit, so it goes out even if the downstream collector then
        // fails.
        if (value.extractError() != null) {
            delegate.sendErrorLogUseCase.sendErrorLog(ErrorCode.MU40106_FlowMoodLoadingError)
        }
        // Null is emitted as well, so downstream sees the error clear once a state carries none.
        collector.emit(value.extractError())
    }
}
