package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] of [AppError] that logs every error in [Collector] before passing it on.
 *
 * @property flow upstream error flow.
 * @property model to access the error log UseCase.
 */
class ErrorLogFlow(
    private val flow: Flow<AppError>,
    private val model: PodcastPlayerViewModel
) : Flow<AppError> {

    /**
     * Sends an error log for each value, then passes the value to the collector.
     *
     * @property collector [Flow] collector.
     */
    private class Collector(
        private val collector: FlowCollector<AppError>,
        private val model: PodcastPlayerViewModel
    ) : FlowCollector<AppError> {
        override suspend fun emit(value: AppError) {
            // The log is sent before the value is passed on, so downstream gets the error only
            // after sendErrorLog returns. The same error code is logged for every value.
            model.sendErrorLogUseCase
                .sendErrorLog(ErrorCode.PO50100_FollowUnfollowError)
            collector.emit(value)
        }
    }

    override suspend fun collect(collector: FlowCollector<AppError>) {
        // Each collect wraps its own collector, so two collectors log every error twice.
        this.flow.collect(Collector(collector, this.model))
    }
}
