/*
 * Shows the station teaser sample with an explicit display name inside a breakpoint scope resolved
 * from the current context. It mirrors the other named-station wrapper.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointVoxStation() {
    //<boilerplate>
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    // Providing the breakpoint here makes it replace any outer value for the call below.
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        ),
    ) {
        // This renders at previewWidth with the resolved breakpoint.
        renderVoxStation()
    }
    //</boilerplate>
}
