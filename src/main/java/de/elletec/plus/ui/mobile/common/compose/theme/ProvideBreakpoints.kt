package de.elletec.plus.ui.mobile.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

/**
 * Provides the breakpoint of the current context to [content] (written from its caller, the live
 * event details screen; the first commit lacks its source).
 */
@Composable
fun ProvideBreakpoints(content: @Composable () -> Unit) {
    CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current), content = content)
}
