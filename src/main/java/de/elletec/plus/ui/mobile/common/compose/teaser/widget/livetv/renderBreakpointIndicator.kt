/*
 * Shows the indicator sample inside a breakpoint scope. The breakpoint is resolved from the
 * current Android context, so the indicator composes with that context's breakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointIndicator() {
    // This is resolved again on every recomposition from LocalContext, so it tracks whichever
    // context hosts this composable.
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        ),
    ) {
        // Anything in this block that reads localBreakpoint gets the resolved value, not one
        // provided further up the tree.
        renderIndicator()
    }
}
