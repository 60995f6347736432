/*
 * Wraps the catch-up row preview in a breakpoint resolved from the current Context. Composables
 * inside the preview content can then read a breakpoint value through breakpointLocal.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.mobile.common.breakpoints.breakpointLocal
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

import kotlinx.collections.immutable.ImmutableList

class CatchUpDateSelectionRowPreviewBreakpoint(
    private val items: ImmutableList<CatchUpDateSelectionItem>,
) {
    @Composable
    fun renderWithBreakpoint() {
        val localContext = LocalContext.current
        // Resolves the breakpoint once per composition from LocalContext, then provides it only to
        // the content inside CompositionLocalProvider.
        val breakpoint = localContext.resolveBreakpoint()
        CompositionLocalProvider(
            breakpointLocal provides breakpoint,
        ) {
            CatchUpDateSelectionRowPreviewContent(items)
                .renderPreviewContent()
        }
    }
}
