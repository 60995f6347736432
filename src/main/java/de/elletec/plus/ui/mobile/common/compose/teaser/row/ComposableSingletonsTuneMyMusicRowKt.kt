/*
 * Holds a lambda that draws TuneMyMusicRow with a click handler that does nothing. A private
 * preview wrapper resolves a breakpoint from the current Context and provides it while that lambda
 * runs.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointCompositionLocal
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

internal object ComposableSingletonsTuneMyMusicRowKt {
    /**
     * Passed as the content argument of the CompositionLocalProvider below, so the preview reuses
     * this single instance.
     */
    val tuneMyMusicRow: @Composable () -> Unit = {
        TuneMyMusicRow(onClick = {})
    }

    // Provides the breakpoint resolved from the current context to the row
    private val tuneMyMusicRowPreview: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpointCompositionLocal provides breakpoint, tuneMyMusicRow)
    }
}
