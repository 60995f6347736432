/*
 * Supplies Compose previews with one LocalBreakpoint for each DesignTokenBreakpoint entry, so a
 * preview renders once per breakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint

/**
 * Preview parameters: one LocalBreakpoint per design token breakpoint.
 */
internal class BreakpointPreviewProvider : PreviewParameterProvider<LocalBreakpoint> {
    /**
     * Follows the enum's declaration order, so new breakpoints get a preview automatically.
     */
    override val values: Sequence<LocalBreakpoint> =
        DesignTokenBreakpoint.entries.asSequence().map { LocalBreakpoint(it) }
}
