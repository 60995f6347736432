/*
 * Resolves a breakpoint from the current Android context and provides it as localBreakpoint while
 * the shared collapsible text sample renders inside.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextBreakpointCollapsible {
    @Composable

    fun renderBreakpointCollapsible() {
        de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint(
            androidx.compose.ui.platform.LocalContext.current
        ).also {
            // Only content inside this provider block sees the resolved value; composables outside
            // keep whatever localBreakpoint they already had.
            androidx.compose.runtime.CompositionLocalProvider(
                de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint provides it
            ) {
                ExpandableTextSingletons.collapsibleText()
            }
        }
    }
}
