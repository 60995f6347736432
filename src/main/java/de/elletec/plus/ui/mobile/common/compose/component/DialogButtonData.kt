package de.elletec.plus.ui.mobile.common.compose.component

/**
 * Represents data for a button in a dialog.
 *
 * @property text The text displayed on the button.
 * @property onButtonClick An optional callback function to handle button clicks.
 */
data class DialogButtonData(
    val text: String,
    val onButtonClick: (() -> Unit)? = null,
)
