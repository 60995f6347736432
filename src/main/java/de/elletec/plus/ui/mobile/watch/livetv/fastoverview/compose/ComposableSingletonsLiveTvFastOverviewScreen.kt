/*
 * Holds a fixed set of composable lambdas that render the live TV FAST overview pieces from
 * generated preview data: a channel list, a single row, an info text, a skeleton and the overview
 * content with and without an error. Each public content lambda has a private counterpart that
 * wraps it in a CompositionLocalProvider. The provider sets localBreakpoint from resolveBreakpoint
 * applied to the current Context before the content composes. Rows and lists get their data from
 * PreviewClock.default through createPreviewFastChannels or createPreviewStations, so times come
 * from that one clock.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose.preview.createPreviewFastChannels
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose.preview.createPreviewStations
import kotlinx.collections.immutable.toImmutableList

/**
 * Members are vals holding lambdas, so each lambda is created once with the object and can be
 * handed straight to a provider as its content parameter.
 */
internal object ComposableSingletonsLiveTvFastOverviewScreen {
    // Placeholder row shown while the channels are loading
    val loadingChannelItem: @Composable LazyItemScope.() -> Unit = {
        val previewChannel = LiveTvFastChannel.preview
        LiveTvFastChannelRow(
            fastStation = previewChannel,
            onClick = { },
            isLoading = true
        )
    }

    /**
     * The instant and the generated channels both come from PreviewClock.default, and the channel
     * list is converted to an immutable list before it is passed on.
     */
    val channelListContent: @Composable () -> Unit = {
        LiveTvFastChannelList(
            PreviewClock.default.instant,
            true,
            createPreviewFastChannels(PreviewClock.default).toImmutableList(),
            { }
        )
    }

    /**
     * The breakpoint is resolved from LocalContext.current at composition time and provided before
     * channelListContent runs, so the list reads that value rather than the default of
     * localBreakpoint.
     */
    private val channelListPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = channelListContent
        )
    }

    val infoTextContent: @Composable () -> Unit = {
        LiveTvFastChannelInfoText(stringResource(R.string.live_tv_fast_channels_info_text))
    }

    private val infoTextPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = infoTextContent
        )
    }

    /**
     * first() throws NoSuchElementException if createPreviewFastChannels returns an empty list.
     */
    private val channelRowPreview: @Composable () -> Unit = {
        val clock = PreviewClock.default
        val channel = createPreviewFastChannels(clock).first()
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current)
        ) {
            LiveTvFastChannelRow(
                fastStation = channel,
                onClick = { },
                clock = clock
            )
        }
    }

    val skeletonContent: @Composable () -> Unit = {
        LiveTvFastChannelsSkeleton()
    }

    private val skeletonPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = skeletonContent
        )
    }

    // Row for a station whose program information has been cleared
    private val stationChannelRowPreview: @Composable () -> Unit = {
        val clock = PreviewClock.default
        val station = createPreviewStations(clock).first().copy(currentProgram = null, nextProgram = null)
        val channel = LiveTvFastChannel(station)
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current)
        ) {
            // The station copy is wrapped in LiveTvFastChannel directly, so this row gets a
            // channel whose currentProgram and nextProgram are both null, unlike
            // channelRowPreview.
            LiveTvFastChannelRow(
                fastStation = channel,
                onClick = { },
                clock = clock
            )
        }
    }

    /**
     * The error state carries the code taken from the W40190_LiveTVFASTOverviewLoadingError entry,
     * and both callbacks are no-ops.
     */
    val defaultErrorContent: @Composable () -> Unit = {
        val errorState = FullScreenErrorState.Default(
            errorCode = ErrorCode.W40190_LiveTVFASTOverviewLoadingError.code
        )
        LiveTvFastOverviewContent(
            { },
            { },
            errorState
        )
    }

    private val defaultErrorPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = defaultErrorContent
        )
    }

    /**
     * Passes FullScreenErrorState.None to the same content with the same no-op callbacks, as the
     * counterpart of defaultErrorContent.
     */
    val noErrorContent: @Composable () -> Unit = {
        LiveTvFastOverviewContent(
            { },
            { },
            FullScreenErrorState.None
        )
    }

    private val noErrorPreview: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = noErrorContent
        )
    }
}
