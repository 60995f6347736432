/*
 * Shows a login error dialog through the shared Dialog component, with a fixed title and text and
 * two buttons. The primary retry button calls onConfirmation, and the secondary
 * continue-without-login button calls onDismissRequest. The same onDismissRequest also runs when
 * the dialog itself is dismissed, so a caller cannot tell that case apart from choosing to
 * continue.
 */
package de.elletec.plus.ui.mobile.common.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.component.Dialog
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData

@Composable
fun InvalidGrantErrorDialog(
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val title = stringResource(R.string.invalid_grant_error_dialog_title)
    val text = stringResource(R.string.invalid_grant_error_dialog_text_g_20005)
    // DialogButtonData takes the label first and the click handler second, passed here by
    // position.
    val retryButton = DialogButtonData(
        stringResource(R.string.error_dialog_retry_login),
        { onConfirmation() }
    )
    val continueButton = DialogButtonData(
        stringResource(R.string.error_dialog_continue_without_login),
        { onDismissRequest() }
    )

    Dialog(
        title = title,
        text = text,
        primaryButton = retryButton,
        secondaryButton = continueButton,
        onDismissRequest = onDismissRequest
    )
}

@Composable
@Suppress("unused")
private fun InvalidGrantErrorDialogPreview(breakpoint: LocalBreakpoint) {
    // The preview supplies the given breakpoint through localBreakpoint, with empty callbacks.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        InvalidGrantErrorDialog(
            onConfirmation = {
            },
            onDismissRequest = {
            },
        )
    }
}
