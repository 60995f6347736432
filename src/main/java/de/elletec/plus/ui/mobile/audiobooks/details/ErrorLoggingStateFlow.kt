/*
 * Wraps a state flow so that collecting it logs an error code for any state that maps to one, then
 * forwards every state unchanged.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.ui.mobile.audiobooks.mapper.toDetailErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each state, logging its error code first if it has one.
 */
class ErrorLoggingStateFlow(
    private val flow: Flow<AudiobookDetailsViewModel.State>,
    private val viewModel: AudiobookDetailsViewModelImpl
) : Flow<AudiobookDetailsViewModel.State> {
    override suspend fun collect(collector: FlowCollector<AudiobookDetailsViewModel.State>) {
        flow.collect {
            // Logging runs before emit, so it finishes first. States without a code are only
            // forwarded.
            it.toDetailErrorCode()?.let { code -> viewModel.sendErrorLogUseCase(code) }
            collector.emit(it)
        }
    }
}
