/*
 * Hosts the Compose highlight banner inside a classic View so it can be placed in View-based
 * layouts. Callers assign the content and the two callbacks as properties. Each is backed by
 * Compose state, so assigning a new value recomposes Content with it.
 */
package de.elletec.plus.ui.mobile.banner.highlight.teaser

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.banner.highlight.HighlightBannerComposable
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

class HighlightBannerRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Stays null until a caller assigns it, and while it is null Content draws nothing inside the
     * theme.
     */
    var highlightBannerContent by mutableStateOf<HighlightBannerContent?>(null)
    /**
     * Both callbacks default to no-op lambdas, so Content can pass them even before real handlers
     * are assigned.
     */
    var onClick: () -> Unit by mutableStateOf({})
    var onVisibleToUser: () -> Unit by mutableStateOf({})


    @Composable
    override fun Content() {
        RtlTheme {
            // Provides localBreakpoint resolved from this view's context, the same way the preview
            // does, before the banner composes.
            CompositionLocalProvider(
                localBreakpoint provides resolveBreakpoint(LocalContext.current)
            ) {
                highlightBannerContent?.let {
                    HighlightBannerComposable(
                        highlightBannerContent = it,
                        onClick = onClick,
                        onVisibleToUser = onVisibleToUser
                    )
                }
            }
        }
    }
}
