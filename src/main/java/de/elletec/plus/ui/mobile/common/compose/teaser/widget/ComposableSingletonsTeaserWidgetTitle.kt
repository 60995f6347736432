/*
 * Holds composable lambdas that render a teaser widget title with a long text. One renders it as
 * is, and one renders it under an extra-small breakpoint supplied through the composition local.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

object ComposableSingletonsTeaserWidgetTitle {
    val teaserWidgetTitle: @Composable () -> Unit = {
        TeaserWidgetTitle("Very Long Teaser Widget Title")
    }

    /**
     * Reuses teaserWidgetTitle as the content, so only the provided breakpoint differs from the
     * plain rendering.
     */
    private val teaserWidgetTitleExtraSmall: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS),
            content = teaserWidgetTitle
        )
    }
}
