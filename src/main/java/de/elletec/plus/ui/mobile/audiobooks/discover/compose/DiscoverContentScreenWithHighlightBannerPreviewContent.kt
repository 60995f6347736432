/*
 * A single preview wrapper: code inside content that reads localBreakpoint sees the passed
 * breakpoint, overriding any value provided further up the composition; nothing else is added.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

// Provides the given breakpoint to the preview content.
@Composable
internal fun DiscoverContentScreenWithHighlightBannerPreview(
    breakpoint: LocalBreakpoint,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
        content,
    )
}
