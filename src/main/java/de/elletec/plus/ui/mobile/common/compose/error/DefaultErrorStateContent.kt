/*
 * Shows the shared error screen with the page-load title and subtitle, the empty-screen image, a
 * refresh primary button and a Default error state built from the code of
 * ErrorCode.G20002_RetrievingTokenYieldsError.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

/**
 * Error screen with the default error state and code
 */
internal object DefaultErrorStateContent {
    /**
     * Resolves every text through stringResource, which only works inside a composition, so
     * content must be called from another composable.
     */
    @Composable
    fun content() {
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = FullScreenErrorState.Default(
                ErrorCode.G20002_RetrievingTokenYieldsError.code
            ),
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = stringResource(R.string.refresh),
                onClick = {},
            )
        )
    }
}
