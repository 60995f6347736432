/*
 * Holds a private preview lambda that resolves a breakpoint from the current Context and provides
 * it while SubNavigationRowView renders preview items, with every callback a no-op.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.ui.common.extensions.forPreviewWithSelectionState
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointCompositionLocal
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

import kotlinx.collections.immutable.toImmutableList

internal object ComposableSingletonsSubNavigationRowKt {
    /**
     * The items are the preview provider's types after forPreviewWithSelectionState(false), each
     * mapped through toPreviewItem and collected into an immutable list.
     */
    private val subNavigationRowPreview: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        val items = WatchExploreSubNavigationTypePreviewParameterProvider
            .types
            .forPreviewWithSelectionState(false)
            .map { it.toPreviewItem() }
            .toImmutableList()
        CompositionLocalProvider(LocalBreakpointCompositionLocal provides breakpoint) {
            // LazyListState is created directly rather than remembered, so each recomposition
            // starts a new state and the scroll position is not kept.
            SubNavigationRowView(
                items = items,
                scrollstate = LazyListState(),
                onClick = {},
                onTeaserClick = {},
                onTeaserViewed = {},
            )
        }
    }
}
