/*
 * Holds composable lambdas that render a teaser image with fixed arguments. One lambda wraps the
 * other so the image is drawn under a breakpoint resolved from the current context.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

object ComposableSingletonsTeaserImage {
    /**
     * This lambda is reused as the content of the breakpoint wrapper, so any change here shows up
     * in both renderings.
     */
    val teaserImage: @Composable () -> Unit = {
        TeaserImage("", false, label = "Daily")
    }

    // Provides the breakpoint resolved from the current context to the teaser image
    private val teaserImageWithBreakpoint: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = teaserImage
        )
    }
}
