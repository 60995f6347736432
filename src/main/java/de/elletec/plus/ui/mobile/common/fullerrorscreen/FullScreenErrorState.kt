/*
 * Models what the full-screen error UI shows: nothing, a plain error code, or a failed retry with
 * optional countdown seconds.
 */
package de.elletec.plus.ui.mobile.common.fullerrorscreen

sealed class FullScreenErrorState {
    data object None : FullScreenErrorState()

    data class Default(
        val errorCode: String,
    ) : FullScreenErrorState()

    data class FailedRetry(
        val errorCode: String,
        val countdownSeconds: Int? = null,
    ) : FullScreenErrorState()
}
