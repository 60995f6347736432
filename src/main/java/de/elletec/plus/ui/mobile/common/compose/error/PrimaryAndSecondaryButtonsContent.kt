/*
 * Shows the shared error screen with the page-load title and subtitle and the empty-screen image,
 * supplying both a primary and a secondary button and leaving errorState to ErrorScreen's default.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction

/**
 * Error screen with both primary and secondary buttons
 */
internal object PrimaryAndSecondaryButtonsContent {
    @Composable
    fun content() {
        // Both button labels are literal strings, and secondaryButton is the one argument that
        // every other object in this package leaves out.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(
                text = "Primary Button",
                onClick = {}
            ),
            secondaryButton = ButtonTextAndAction(
                text = "Secondary Button",
                onClick = {}
            )
        )
    }
}
