/*
 * Helpers for full-screen error handling. They forward every error from a content flow to the
 * handler, clamp the retry countdown, and pick which errors get the countdown screen.
 */
package de.elletec.plus.ui.mobile.common.fullerrorscreen

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects only the errors extracted by errorFlow. The collection runs until viewModelScope is
 * cancelled, and each error is passed on with the same errorCode.
 */
fun FullScreenContentErrorHandling.observeContentFlowErrorState(
    viewModelScope: CoroutineScope,
    contentFlow: Flow<RefreshLoadingState<*>>,
    errorCode: ErrorCode,
) {
    viewModelScope.launch {
        contentFlow.errorFlow()
            .collect {
                this@observeContentFlowErrorState.handleFullScreenContentError(
                    viewModelScope = viewModelScope,
                    errorCode = errorCode,
                    appError = it,
                )
            }
    }
}

/**
 * Clamps to 3..10 seconds: 1 gives 3, 7 gives 7, 25 gives 10.
 */
fun Int?.toInitialCountdown(): Int = when {
    this == null -> 3 // default value if null
    this < 3 -> 3 // lower bound
    this > 10 -> 10 // top bound
    else -> this
}

/**
 * True only for these two error types. Every other error gets the Default screen.
 */
fun AppError.isFullScreenError(): Boolean {
    return this is CoreError.Auth.Unauthorized ||
        this is CoreError.Client.RetryFailed
}
