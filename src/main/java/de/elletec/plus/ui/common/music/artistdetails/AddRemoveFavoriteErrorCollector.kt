/*
 * Wraps a downstream collector so that each AppError reaching it first causes one log call with a
 * fixed error code and is then forwarded.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class AddRemoveFavoriteErrorCollector(private val collector: FlowCollector<AppError>, private val seluc: SendErrorLogUseCase) : FlowCollector<AppError> {
    // Logs the error, then passes it on unchanged.
    override suspend fun emit(value: AppError) {
        seluc(ErrorCode.MU50100_AddRemoveFavoriteError)
        // Forwarding runs only after the log call returns, because both steps run in sequence in
        // this suspend function.
        collector.emit(value)
    }
}
