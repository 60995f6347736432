/*
 * Renders a single fixed German sentence through ExpandableText with no modifier or other
 * arguments, as the short sample.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextShortTextContent {
    @Composable
    fun renderShortText() {
        ExpandableText(
            "Spitzenfußball live! Den zweitwichtigsten Fußballwettbewerb auf europäischer Bühne sehen Sie live und exklusiv auf RTL+."
        )
    }
}
