/*
 * Passes the shared breakpointContent lambda from LabelSingletons into the theme's Breakpoints
 * composable.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelRenderBreakpoint {
    @Composable

    fun renderBreakpointLabel() {
        de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints(
            LabelSingletons.breakpointContent
        )
    }
}
