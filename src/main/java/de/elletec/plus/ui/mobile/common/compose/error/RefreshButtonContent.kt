/*
 * Shows the shared error screen with the page-load title and subtitle, the empty-screen image and
 * a refresh primary button, with errorState passed explicitly as null.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction

/**
 * Error screen with only a refresh button and no error state
 */
internal object RefreshButtonContent {
    @Composable
    fun content() {
        // Unlike DiscoverButtonContent, which omits errorState, this passes null outright, so the
        // result does not depend on ErrorScreen's default for that parameter.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = null,
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = stringResource(R.string.refresh),
                onClick = {},
            )
        )
    }
}
