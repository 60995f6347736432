/*
 * Wraps content so it can read the breakpoint of the current configuration through
 * localBreakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

/**
 * Provides the breakpoint of the current configuration to [content].
 */
@Composable
fun Breakpoints(content: @Composable () -> Unit) {
    // Resolved from LocalContext on each recomposition of this function, so configuration changes
    // that recompose it yield an updated breakpoint.
    CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current), content = content)
}
