/*
 * Renders one fixed German sentence through ExpandableTextWithContent, starting collapsed, with
 * the shared flag-gated additional content lambda as its content.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextCollapsibleText {
    @Composable
    fun renderCollapsibleText() {
        ExpandableTextWithContent(
            "Spitzenfußball live! Den zweitwichtigsten Fußballwettbewerb auf europäischer Bühne sehen Sie live und exklusiv auf RTL+.",
            expanded = false,
            content = ExpandableTextSingletons.additionalContent
        )
    }
}
