/*
 * Holds composable lambdas that render three states of the FAST details screen from fixed sample
 * data: content for the first generated preview station, a placeholder, and an error with a fixed
 * code. Each breakpoint lambda provides localBreakpoint from the current context, then calls its
 * plain counterpart. The plain lambdas read whatever breakpoint the surrounding composition
 * supplies.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose.preview.createPreviewStations

// Preview content of the FAST details screen, each state also wrapped with the breakpoint resolved from the context.
internal object ComposableSingletons {

    /**
     * first() throws if createPreviewStations returns an empty list; the empty lambda makes the
     * callback do nothing.
     */
    val stationListPreview: @Composable () -> Unit = {
        LiveTvFastDetailsContent(
            LiveTvFastChannel(createPreviewStations(PreviewClock.create()).first()),
            {},
        )
    }

    /**
     * LocalContext.current is read during composition, so the breakpoint follows the preview's
     * configured device.
     */
    val breakpointStationListPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            stationListPreview,
        )
    }

    val placeholderPreview: @Composable () -> Unit = {
        LiveTvFastDetailsPlaceholder()
    }

    val breakpointPlaceholderPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            placeholderPreview,
        )
    }

    /**
     * The empty callback means any retry action in this preview does nothing.
     */
    val errorPreview: @Composable () -> Unit = {
        LiveTvFastDetailsError(ErrorCode.W40190_LiveTVFASTOverviewLoadingError.code, {})
    }

    val breakpointErrorPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            errorPreview,
        )
    }
}
