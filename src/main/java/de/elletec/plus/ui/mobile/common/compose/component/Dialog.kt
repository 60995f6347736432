package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A dialog with a title, a text and one or two buttons. A button click runs the button's own
 * callback only; dismissing the dialog outside the buttons calls [onDismissRequest].
 */
@Composable
fun Dialog(
    title: String,
    text: String,
    primaryButton: DialogButtonData,
    onDismissRequest: () -> Unit,
    secondaryButton: DialogButtonData? = null,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = { primaryButton.onButtonClick?.invoke() }) { Text(primaryButton.text) }
        },
        dismissButton = secondaryButton?.let { button ->
            { TextButton(onClick = { button.onButtonClick?.invoke() }) { Text(button.text) } }
        },
    )
}

/**
 * The music partner's cooperation notice: [headline], [text] and one button; the button and a
 * dismissal both call [onClick].
 */
@Composable
fun DeezerCooperationDialog(
    headline: String,
    text: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    Dialog(
        title = headline,
        text = text,
        primaryButton = DialogButtonData(buttonText, onClick),
        onDismissRequest = onClick,
    )
}
