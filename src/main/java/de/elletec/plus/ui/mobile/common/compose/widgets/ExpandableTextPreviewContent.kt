/*
 * Shows ExpandableTextWithContent with a fixed German sample text and showMoreText set to true.
 * The content slot gets the getMoreContentVisible lambda from
 * ComposableSingletonsExpandableTextKt.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextPreviewContent {
    @Composable
    fun TextExpandableContent() {
        val text =
            "Spitzenfußball live! Den zweitwichtigsten Fußballwettbewerb auf europäischer Bühne" +
                " sehen Sie live und exklusiv auf StreamHub."
        ExpandableTextWithContent(
            text = text,
            showMoreText = true,
            content = ComposableSingletonsExpandableTextKt.getMoreContentVisible(),
        )
    }
}
