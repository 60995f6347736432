/*
 * Hosts the Compose sub-navigation row inside a classic Android view hierarchy. Callers set the
 * four state-backed properties from outside, and each write is Compose state, so Content
 * recomposes and hands the new values to SubNavigationRowView. Content wraps the row in RtlTheme
 * and provides a breakpoint resolved from the view's context. It also adapts the optional tracking
 * listener into two lambdas that look the listener up on every call.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.recycler.watch.SubNavigationItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class SubNavigationRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so the row shows nothing until a caller assigns items.
     */
    var items: ImmutableList<SubNavigationItem> by mutableStateOf(emptyList<SubNavigationItem>().toImmutableList())

    var lazyListState: LazyListState by mutableStateOf(LazyListState())

    /**
     * Defaults to a no-op, so clicks do nothing until a handler is assigned.
     */
    var onItemClicked: (SubNavigationItem) -> Unit by mutableStateOf(::ignoreItemClick)

    /**
     * While this is null, the lambdas in Content drop viewed and clicked teaser events.
     */
    var onTrackableTeaserEventListener: OnTrackableTeaserEventListener? by mutableStateOf(null)

    private fun ignoreItemClick(item: SubNavigationItem) {
        // nothing to be done
    }

    @Composable
    override fun Content() {
        RtlTheme {
            // Resolved from the context on each composition and provided to the row, so
            // descendants reading localBreakpoint get this value.
            val currentBreakpoint = resolveBreakpoint(LocalContext.current)
            CompositionLocalProvider(localBreakpoint provides currentBreakpoint) {
                // Remembered so the same lambda instance survives recompositions. It reads the
                // listener property each time it is called, so a listener assigned later still
                // receives events.
                val onViewed: (TrackableTeaser) -> Unit = remember(this) {
                    { teaser -> onTrackableTeaserEventListener?.onTeaserViewed(teaser) }
                }
                val onClicked: (TrackableTeaser) -> Unit = remember(this) {
                    { teaser ->
                        onTrackableTeaserEventListener?.onTeaserClicked(teaser)
                    }
                }
                SubNavigationRowView(
                    items = items,
                    lazyListState = lazyListState,
                    onItemClicked = onItemClicked,
                    onItemIndexClicked = onViewed,
                    onTrackableTeaserEventListener = onClicked,
                )
            }
        }
    }
}
