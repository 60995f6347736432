/*
 * Declares the single entry point that turns an error and its log code into full-screen error
 * handling within a caller's scope.
 */
package de.elletec.plus.ui.mobile.common.fullerrorscreen

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope

interface FullScreenContentErrorHandling {
    fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError,
    )
}
