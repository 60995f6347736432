/*
 * Resolves the current layout breakpoint from the composition's Context and makes it available to
 * everything FormatDetailsContent renders beneath it.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState

@Composable
internal fun FormatDetailsBreakpointContent(
    fragment: FormatDetailsFragment,
    state: FormatDetailsViewState,
) {
    // This is called again each time the function recomposes, so it reflects the Context that is
    // current at that moment.
    val breakpoint = resolveBreakpoint(LocalContext.current)

    // Descendants read the breakpoint through localBreakpoint rather than taking it as a
    // parameter.
    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
    ) {
        FormatDetailsContent(fragment, state)
    }
}
