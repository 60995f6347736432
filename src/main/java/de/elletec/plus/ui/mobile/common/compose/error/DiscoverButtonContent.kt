/*
 * Shows the shared error screen with the page-load title and subtitle and the empty-screen image,
 * passing no errorState, so ErrorScreen uses whatever default it declares for that parameter.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction

/**
 * Error screen with a Discover button instead of refresh
 */
internal object DiscoverButtonContent {
    @Composable
    fun content() {
        // The primary button label is a literal string, not a string resource, unlike the title
        // and subtitle above it.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = "Zu Entdecken",
                onClick = {}
            )
        )
    }
}
