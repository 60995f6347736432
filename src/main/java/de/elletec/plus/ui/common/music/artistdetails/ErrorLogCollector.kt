package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

// Reports every received error before passing it on unchanged.
internal class ErrorLogCollector(
    private val collector: FlowCollector<AppError?>,
    private val useCase: SendErrorLogUseCase,
) : FlowCollector<AppError?> {

    /**
     * The log is sent for every non-null emission, and before forwarding, so if sending
     * throws, the value never reaches downstream.
     */
    override suspend fun emit(value: AppError?) {
        if (value != null) useCase.sendErrorLog(ErrorCode.MU40130_MusicArtistDetailsLoadingError)
        collector.emit(value)
    }

}
