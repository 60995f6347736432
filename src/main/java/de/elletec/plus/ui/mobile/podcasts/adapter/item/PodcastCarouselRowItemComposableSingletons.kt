/*
 * Builds one podcast carousel row item with sample text at two layout breakpoints. The XS chain
 * nests lambda3, which provides the breakpoint, around lambda2, which wraps the item in a themed,
 * padded Surface, around lambda1, which renders the item. Lambda6, lambda5 and lambda4 repeat the
 * same nesting for MD. Each outer lambda calls the next inner one inside its content, so the
 * breakpoint and the Surface apply to everything they enclose.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

internal object PodcastCarouselRowItemComposableSingletons {

    /**
     * Sample item with a two-line label, long repeated title texts, an empty fourth string and
     * false as the last argument.
     */
    val lambda1: @Composable () -> Unit = {
        PodcastCarouselRowItemComposable(
            PodcastCarouselViewItem(
                "Heute im \nFokus →",
                "Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel ",
                "Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel ",
                "",
                false,
            ),
        )
    }
    /**
     * Background comes before padding in the modifier chain, so the theme background also fills
     * the 32dp horizontal padding.
     */
    val lambda2: @Composable () -> Unit = {
        // Parent Container
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .background(RtlTheme.colors.background)
                .padding(horizontal = 32.dp, vertical = 0.dp),
        ) {
            // The item is placed inside the Surface and sized by wrapContentSize.
            lambda1()
        }
    }

    /**
     * Every composable in lambda2 reads XS from localBreakpoint instead of a breakpoint derived
     * elsewhere.
     */
    val lambda3: @Composable () -> Unit = {
        // Wrapper to be able to set the breakpoint
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(
                DesignTokenBreakpoint.XS,
            ),
        ) {
            lambda2()
        }
    }

    /**
     * Same sample data as lambda1, so the XS and MD variants differ only in breakpoint.
     */
    val lambda4: @Composable () -> Unit = {
        PodcastCarouselRowItemComposable(
            PodcastCarouselViewItem(
                "Heute im \nFokus →",
                "Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel ",
                "Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel Podcast Titel ",
                "",
                false,
            ),
        )
    }
    /**
     * Same Surface, background and padding as lambda2, wrapping the MD item.
     */
    val lambda5: @Composable () -> Unit = {
        // Parent Container
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .background(RtlTheme.colors.background)
                .padding(horizontal = 32.dp, vertical = 0.dp),
        ) {
            lambda4()
        }
    }

    /**
     * Provides the MD breakpoint to the same layout, so it can be compared with the XS chain.
     */
    val lambda6: @Composable () -> Unit = {
        // Wrapper to be able to set the breakpoint
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(
                DesignTokenBreakpoint.MD,
            ),
        ) {
            // Running the MD chain runs lambda5, which in turn renders lambda4 inside its Surface.
            lambda5()
        }
    }
}
