package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextBreakpointText {
    @Composable

    fun renderBreakpointText() {
        // Resolves the breakpoint from LocalContext and provides it, overriding any outer
        // localBreakpoint while shortText renders.
        de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint(
            androidx.compose.ui.platform.LocalContext.current
        ).also {
            androidx.compose.runtime.CompositionLocalProvider(
                de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint provides it
            ) {
                ExpandableTextSingletons.shortText()
            }
        }
    }
}
