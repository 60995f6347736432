/*
 * Does the same as the breakpoint label renderer, but hands Breakpoints the breakpointContentAlt
 * lambda instead.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelRenderBreakpointAlt {
    @Composable

    fun renderBreakpointLabelAlt() {
        de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints(
            LabelSingletons.breakpointContentAlt
        )
    }
}
