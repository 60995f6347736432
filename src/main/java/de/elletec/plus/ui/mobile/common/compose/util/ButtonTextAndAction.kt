package de.elletec.plus.ui.mobile.common.compose.util

/**
 * A button's label and what a click on it does (the error screen's primary and secondary buttons).
 */
data class ButtonTextAndAction(
    val text: String,
    val onClick: () -> Unit,
)
