/*
 * Computes a breakpoint from the current Android Context and provides it through localBreakpoint.
 * The fallback metadata content is then composed under it, so anything inside that reads
 * localBreakpoint sees the resolved value.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Suppress("FunctionName")
object RtlMetadataBreakpointFallbackLambda {
    @Composable
    fun renderContent() {
        val breakpoint = resolveBreakpoint(LocalContext.current)

        CompositionLocalProvider(
            localBreakpoint provides breakpoint,
        ) {
            FallbackMetadataLambda()
        }
    }
}
