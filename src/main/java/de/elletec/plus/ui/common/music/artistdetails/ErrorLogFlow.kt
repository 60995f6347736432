/*
 * Passes errors through unchanged while sending an error log for each non-null one, so the log is
 * sent once for every collector that sees an error, not once per error.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ErrorLogFlow(
    private val errors: Flow<AppError?>,
    private val useCase: SendErrorLogUseCase,
) : Flow<AppError?> {

    override suspend fun collect(collector: FlowCollector<AppError?>) {
        errors.collect(ErrorLogCollector(collector, useCase))
    }

}
