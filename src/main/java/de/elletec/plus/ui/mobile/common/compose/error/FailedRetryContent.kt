/*
 * Shows the shared error screen with the page-load title, subtitle, empty-screen image and refresh
 * button, and a FailedRetry state that carries the G20002_RetrievingTokenYieldsError code together
 * with a countdown of 40 seconds.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

/**
 * Error screen with a failed retry state, error code and countdown
 */
internal object FailedRetryContent {
    @Composable
    fun content() {
        // countdownSeconds is fixed at 40 here, while FailedRetryNullContent passes null for the
        // same field, so the two objects differ only in that value.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = FullScreenErrorState.FailedRetry(
                errorCode = ErrorCode.G20002_RetrievingTokenYieldsError.code,
                countdownSeconds = 40
            ),
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = stringResource(R.string.refresh),
                onClick = {},
            )
        )
    }
}
