/*
 * Shows the plain station teaser sample inside a breakpoint scope resolved from the current
 * Android context.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointStation() {
    // This is read from LocalContext each time the function recomposes.
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    // The call below must sit inside this provider for the override to apply.
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        ),
    ) {
        // The teaser is created without a display name argument.
        renderStation()
    }
}
