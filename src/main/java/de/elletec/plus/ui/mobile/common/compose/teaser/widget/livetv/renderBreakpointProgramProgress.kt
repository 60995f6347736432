/*
 * Shows the progress bar sample inside a breakpoint scope resolved from the current context. It
 * passes in one preview clock, and renderProgramProgress derives the program's start and end from
 * that clock.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Composable
internal fun renderBreakpointProgramProgress() {
    // The clock is taken once, outside the provider, so the progress bounds and the indicator read
    // the same instant.
    val clock = PreviewClock.default

    //<boilerplate>
    val overrideLocalBreakpoint: LocalBreakpoint = LocalContext.current.resolveBreakpoint()
    // This is the same wrapper as the other breakpoint previews. Only the lambda body differs.
    CompositionLocalProvider(
        value = localBreakpoint.provides(
            overrideLocalBreakpoint,
        ),
    ) {
        // The clock is passed straight through. With its instant as now, the range runs from 15
        // minutes before to 45 minutes after.
        renderProgramProgress(
            clock = clock,
        )
    }
    //</boilerplate>
}
