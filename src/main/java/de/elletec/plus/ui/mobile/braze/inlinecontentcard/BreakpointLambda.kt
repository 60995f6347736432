/*
 * Resolves the current breakpoint from the composition's Context and provides it through
 * localBreakpoint, so LongTextLambda and everything it composes read that value.
 */
package de.elletec.plus.ui.mobile.braze.inlinecontentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
fun BreakpointLambda() {
    val breakpoint = resolveBreakpoint(LocalContext.current)
    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
    ) {
        LongTextLambda()
    }
}
