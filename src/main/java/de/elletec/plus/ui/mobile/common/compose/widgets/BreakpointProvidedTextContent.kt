/*
 * Resolves a breakpoint from the current Android context and provides it as localBreakpoint around
 * getFirstContent from ComposableSingletonsExpandableTextKt, so any reader of localBreakpoint
 * inside it sees this value.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

internal object BreakpointProvidedTextContent {
    @Composable
    fun Content() {
        // Recomputed each time Content recomposes, since no remember wraps it.
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(
            localBreakpoint provides breakpoint,
            ComposableSingletonsExpandableTextKt.getFirstContent(),
        )
    }
}
