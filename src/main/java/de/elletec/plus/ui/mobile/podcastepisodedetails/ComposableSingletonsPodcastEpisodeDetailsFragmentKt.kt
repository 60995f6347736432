/*
 * Builds three themed label variants, each as a chain of three stored composable lambdas. The
 * innermost lambda draws a label widget, the middle one provides a breakpoint to it, and the outer
 * one wraps the middle in RtlTheme. Storing the lambdas as object properties lets callers reuse
 * the same instances instead of creating new ones.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelExclusive
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLock
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelUpgrade

// Each label is provided with the breakpoint resolved from the context, then wrapped in the theme.
internal object ComposableSingletonsPodcastEpisodeDetailsFragmentKt {

    /**
     * Innermost layer, used as the content of the breakpoint provider below.
     */
    val labelLambda: @Composable () -> Unit = { RtlLabelExclusive() }

    /**
     * resolveBreakpoint runs each time this lambda composes, using whichever context LocalContext
     * supplies at that point.
     */
    val breakpointLabelLambda: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpoint provides breakpoint, content = labelLambda)
    }

    /**
     * RtlTheme is applied outside the provider, so the provider and label both compose inside the
     * theme.
     */
    val themeBreakpointLabelLambda: @Composable () -> Unit = {
        RtlTheme(content = breakpointLabelLambda)
    }

    val labelWidgetLambda: @Composable () -> Unit = { RtlLabelLock() }

    /**
     * Same breakpoint wiring as the exclusive chain, feeding the lock label.
     */
    val breakpointWidgetLambda: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpoint provides breakpoint, content = labelWidgetLambda)
    }

    val themeBreakpointWidgetLambda: @Composable () -> Unit = {
        RtlTheme(content = breakpointWidgetLambda)
    }

    val labelPlainLambda: @Composable () -> Unit = { RtlLabelUpgrade() }

    /**
     * Same breakpoint wiring again, feeding the upgrade label.
     */
    val breakpointPlainLambda: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpoint provides breakpoint, content = labelPlainLambda)
    }

    val themeBreakpointPlainLambda: @Composable () -> Unit = {
        RtlTheme(content = breakpointPlainLambda)
    }
}
