package de.elletec.plus.ui.mobile.audiobooks.details

import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects refresh loading states and forwards errors to the view model's error handling.
 *
 * When a loading state carries an error, it is handed over together with the
 * audiobook detail loading error code. Otherwise the full-screen error is cleared.
 */
internal class ErrorEventCollector(
    private val viewModel: AudiobookDetailsViewModelImpl
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        val error = value.extractError()
        // Any state without an error clears the full-screen error, so it stays only while the
        // latest state carries one.
        if (error != null) {
            // The error handling runs in the view model's scope rather than the collector's.
            viewModel.handleFullScreenContentError(
                viewModel.viewModelScope,
                ErrorCode.A40120_AudiobookDetailLoadingError,
                error
            )
        } else {
            viewModel.clearFullScreenError()
        }
    }
}
