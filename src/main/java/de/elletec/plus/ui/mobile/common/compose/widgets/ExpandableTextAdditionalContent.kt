/*
 * Renders a fixed text line as extra content, controlled by a Boolean flag.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextAdditionalContent {
    @Composable
    fun renderAdditionalContent(it: Boolean) {
        // When the flag is false, nothing is emitted.
        if (it) {
            androidx.compose.material.Text(
                text = "additional content"
            )
        }
    }
}
