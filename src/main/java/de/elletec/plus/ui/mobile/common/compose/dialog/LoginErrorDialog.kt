/*
 * Shows a login failure dialog whose body text includes the given error's code. Its retry button
 * calls onConfirmation, and its continue-without-login button calls onDismissRequest. Dismissing
 * the dialog also calls onDismissRequest, so the caller receives it exactly as if the user had
 * chosen to continue.
 */
package de.elletec.plus.ui.mobile.common.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.component.Dialog
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData

@Composable
fun LoginErrorDialog(
    errorCode: ErrorCode,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val title = stringResource(R.string.login_error_dialog_title)
    // The error's code property fills the format argument of the copy text, so each ErrorCode
    // yields its own message under the same title.
    val text = stringResource(R.string.login_error_dialog_copy_text, errorCode.code)
    val retryButton = DialogButtonData(
        stringResource(R.string.error_dialog_retry),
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
private fun LoginErrorDialogPreview(breakpoint: LocalBreakpoint) {
    // The preview supplies the given breakpoint and uses the G20002_RetrievingTokenYieldsError
    // entry as sample input, with callbacks that do nothing.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        LoginErrorDialog(
            errorCode = ErrorCode.G20002_RetrievingTokenYieldsError,
            onConfirmation = {
            },
            onDismissRequest = {
            },
        )
    }
}
