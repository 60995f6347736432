/*
 * Shows the shared error screen with the page-load title, subtitle, empty-screen image and refresh
 * button, and a FailedRetry state that carries the G20002_RetrievingTokenYieldsError code with
 * countdownSeconds set to null.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

/**
 * Error screen with a failed retry state and error code, without countdown
 */
internal object FailedRetryNullContent {
    @Composable
    fun content() {
        // Passing null here instead of a number, such as the 40 used in FailedRetryContent, yields
        // a FailedRetry state that has no countdown value at all.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = FullScreenErrorState.FailedRetry(
                errorCode = ErrorCode.G20002_RetrievingTokenYieldsError.code,
                countdownSeconds = null
            ),
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = stringResource(R.string.refresh),
                onClick = {},
            )
        )
    }
}
