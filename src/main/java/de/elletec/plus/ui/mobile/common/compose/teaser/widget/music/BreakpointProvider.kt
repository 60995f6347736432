package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint

/**
 * Preview parameters: every breakpoint with its name as the preview label.
 */
internal class BreakpointProvider : PreviewParameterProvider<Pair<DesignTokenBreakpoint, String>> {
    override val values: Sequence<Pair<DesignTokenBreakpoint, String>> =
        DesignTokenBreakpoint.entries.asSequence().map { it to it.name }
}
