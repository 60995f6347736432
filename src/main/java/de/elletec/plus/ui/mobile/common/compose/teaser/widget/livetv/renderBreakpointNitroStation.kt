/*
 * Shows the station teaser sample with an explicit display name inside a breakpoint scope. It uses
 * the same resolve-then-provide wrapper as the other breakpoint previews in this package.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointNitroStation() {
    //<boilerplate>
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    // The provider has to enclose the call. A breakpoint provided outside this lambda would not
    // reach renderNitroStation.
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        )
    ) {
        // This renders at the fixed previewWidth under the resolved breakpoint.
        renderNitroStation()
    }
    //</boilerplate>
}
