/*
 * Shows the station teaser sample at the fixed preview width inside a breakpoint scope resolved
 * from the current context. It follows the same resolve-then-provide pattern as the other
 * breakpoint wrappers.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointSizedStation() {
    //<boilerplate>
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    // The breakpoint is provided around the call, so the teaser sees the resolved value for this
    // context.
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        ),
    ) {
        // This has the same body as renderStation, so both previews show identical content.
        renderSizedStation()
    }
    //</boilerplate>
}
