package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.runtime.Composable

/**
 * (Written from its caller, YouthProtectionNoteDialogFragment; the decompile lost it.) An information dialog: [title],
 * [text], a primary action and an optional further one; dismissing it outside the buttons calls [onCloseDialog].
 */
@Composable
fun InfoDialog(
    title: String,
    text: String,
    primaryActionData: DialogButtonData,
    onCloseDialog: () -> Unit,
    tertiaryActionData: DialogButtonData? = null,
) {
    Dialog(
        title = title,
        text = text,
        primaryButton = primaryActionData,
        onDismissRequest = onCloseDialog,
        secondaryButton = tertiaryActionData,
    )
}
