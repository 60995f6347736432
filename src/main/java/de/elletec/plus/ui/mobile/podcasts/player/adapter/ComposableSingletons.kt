/*
 * Holds three fixed composable lambdas that each draw one content label: a lock, an exclusive or
 * an upgrade label. Each is built as three nested layers. The outer theme lambda wraps its content
 * in RtlTheme, the middle breakpoint lambda resolves a breakpoint and provides it, and the inner
 * lambda draws the label. Keeping them as vals in an object means every caller reuses the same
 * lambda instances.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelExclusive
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLock
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelUpgrade

internal object ComposableSingletons {
    object PodcastEpisodesPagingDataAdapter {
        val labelLambda: @Composable() () -> Unit = {
            RtlLabelLock()
        }

        /**
         * The breakpoint is resolved from LocalContext on each composition. The label lambda is
         * passed as the provider's content so it can read that value through localBreakpoint().
         */
        val breakpointLambda: @Composable() () -> Unit = {
            val breakpoint = resolveBreakpoint(LocalContext.current)
            CompositionLocalProvider(
                de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint() provides breakpoint,
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.labelLambda
            )
        }

        /**
         * Entry point for the lock label: RtlTheme is applied outside the breakpoint provider, so
         * the label sees both the theme and the breakpoint.
         */
        val themeLambda: @Composable() () -> Unit = {
            RtlTheme {
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.breakpointLambda()
            }
        }

        val labelMenuLambda: @Composable() () -> Unit = {
            RtlLabelExclusive()
        }

        /**
         * Same steps as breakpointLambda, but provides the breakpoint to the exclusive label.
         */
        val breakpointSecondLambda: @Composable() () -> Unit = {
            val breakpoint = resolveBreakpoint(LocalContext.current)
            CompositionLocalProvider(
                de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint() provides breakpoint,
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.labelMenuLambda
            )
        }

        /**
         * Entry point for the exclusive label, layered like themeLambda.
         */
        val themeSecondLambda: @Composable() () -> Unit = {
            RtlTheme {
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.breakpointSecondLambda()
            }
        }

        val labelSecondLambda: @Composable() () -> Unit = {
            RtlLabelUpgrade()
        }

        /**
         * Same steps as breakpointLambda, but provides the breakpoint to the upgrade label.
         */
        val breakpointThirdLambda: @Composable() () -> Unit = {
            val breakpoint = resolveBreakpoint(LocalContext.current)
            CompositionLocalProvider(
                de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint() provides breakpoint,
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.labelSecondLambda
            )
        }

        /**
         * Entry point for the upgrade label, layered like themeLambda.
         */
        val themeThirdLambda: @Composable() () -> Unit = {
            RtlTheme {
                ComposableSingletons.PodcastEpisodesPagingDataAdapter.breakpointThirdLambda()
            }
        }
    }
}
