/*
 * Shows the offline error dialog through the shared Dialog component, with a fixed title and
 * description and buttons chosen by the offline flag. The close button and any dismissal of the
 * dialog both call onDismiss, so only the downloads button reaches onOpenDownloads.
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
fun DeviceIsOfflineDialog(
    offline: Boolean,
    onOpenDownloads: () -> Unit,
    onDismiss: () -> Unit,
) {
    val openDownloadsButton = DialogButtonData(
        text = stringResource(R.string.device_is_offline_error_dialog_open_downloads_button),
        onButtonClick = onOpenDownloads
    )
    val closeButton = DialogButtonData(
        text = stringResource(R.string.device_is_offline_error_dialog_close_dialog_button),
        onButtonClick = onDismiss
    )

    Dialog(
        title = stringResource(R.string.device_is_offline_error_dialog_title),
        text = stringResource(R.string.device_is_offline_error_dialog_description),
        primaryButton = if (offline.not()) {
            closeButton
        } else {
            openDownloadsButton
        },
        onDismissRequest = onDismiss,
        secondaryButton = if (offline) {
            closeButton
        } else {
            null
        },
    )
}

@Composable
@Suppress("unused")
private fun DeviceIsOfflineDialogPreview(
    breakpoint: LocalBreakpoint,
    offline: Boolean,
) {
    // The preview supplies the given breakpoint through localBreakpoint and draws the dialog in
    // either offline state, with callbacks that do nothing.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        DeviceIsOfflineDialog(
            offline = offline,
            onOpenDownloads = {
            },
            onDismiss = {
            },
        )
    }
}
