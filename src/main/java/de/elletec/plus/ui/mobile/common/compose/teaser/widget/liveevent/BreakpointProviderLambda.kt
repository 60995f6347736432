/*
 * Renders the live event teaser content with the breakpoint fixed at XS, by providing a
 * LocalBreakpoint through LocalBreakpointCompositionLocal around the content of
 * LiveEventPreviewLambda.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.liveevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointCompositionLocal

@Suppress("ktlint:standard:filename")
internal class BreakpointProviderLambda {
    @Composable
    fun breakpointContent() {
        val breakpoint = LocalBreakpoint(DesignTokenBreakpoint.XS)
        // Only composables called inside this block read the XS breakpoint; outside it the local
        // keeps the value from any outer provider or its default.
        CompositionLocalProvider(
            LocalBreakpointCompositionLocal provides breakpoint
        ) {
            LiveEventPreviewLambda().liveEventContent()
        }
    }
}
