/*
 * Draws the FAST channel overview from the view model's uiStateFlow: six skeleton rows while the
 * state is Initial, an error screen for Error, and for Data an info text followed by a lazy list
 * of channel rows. The error view and the data view each sit in a Box with pull-to-refresh that
 * calls onRefresh; the opt-in above covers those experimental pull-refresh APIs. Every row of one
 * Data state checks its programme against that state's currentTime and shows the start and end as
 * HH:mm in the device's time zone. The skeleton reuses the row composable with isLoading set,
 * which blanks its texts and turns clicks off.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.common.compose.util.showSkeleton
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv.ProgramProgress
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewUiState
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/**
 * The FAST channel overview of the view model's state: skeleton rows before the first result, the
 * error screen, or the info text and the channel list; pulling the list down reloads it.
 */
@Composable
internal fun LiveTvFastOverviewViewModel.liveTvFastOverviewScreen(
    onStationClicked: (LiveTvStation) -> Unit,
    onErrorActionClicked: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so changes made in the background
    // are picked up on return.
    val uiState by uiStateFlow.collectAsStateWithLifecycle()
    // The delegated value is copied into a local so the is-branches below can smart-cast it.
    when (val state = uiState) {
        LiveTvFastOverviewUiState.Initial -> LiveTvFastChannelsSkeleton()
        is LiveTvFastOverviewUiState.Error ->
            LiveTvFastOverviewContent(onErrorActionClicked, onRefresh, state.fullScreenErrorState)
        is LiveTvFastOverviewUiState.Data -> {
            // The indicator follows state.loading rather than the gesture alone, so it stays up
            // for as long as the view model reports a load.
            val refreshState = rememberPullRefreshState(refreshing = state.loading, onRefresh = onRefresh)
            Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
                // All rows get the state's currentTime instead of each reading the clock, so one
                // tick updates every row alike.
                LiveTvFastChannelList(state.currentTime, state.isFreeLabelVisible, state.channels, onStationClicked)
                PullRefreshIndicator(
                    refreshing = state.loading,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * The error screen of the overview (with the error's code where there is one); its button leads
 * to the Watch page, pulling it down loads again.
 */
@Composable
internal fun LiveTvFastOverviewContent(
    onErrorActionClicked: () -> Unit,
    onRefresh: () -> Unit,
    fullScreenErrorState: FullScreenErrorState,
) {
    // refreshing is fixed at false, so after release the indicator retracts at once, however long
    // the reload takes.
    val refreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        // FullScreenErrorState.None is handed to ErrorScreen as null; any other error state is
        // passed as it is.
        ErrorScreen(
            title = stringResource(R.string.live_tv_fast_error_title),
            subtitle = stringResource(R.string.live_tv_fast_error_message),
            errorState = fullScreenErrorState.takeIf { it != FullScreenErrorState.None },
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(stringResource(R.string.live_tv_fast_error_button_title), onErrorActionClicked),
        )
    }
}

/** The info text above the channels, then one row per channel. */
@Composable
internal fun LiveTvFastChannelList(
    currentTime: Instant,
    isFreeLabelVisible: Boolean,
    channels: ImmutableList<LiveTvFastChannel>,
    onClick: (LiveTvStation) -> Unit,
) {
    // background comes before the horizontal padding, so the colour fills the full width while the
    // content is inset by margin_horizontal.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(RtlTheme.colors.background)
            .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal)),
    ) {
        item { LiveTvFastChannelInfoText(stringResource(R.string.live_tv_fast_channels_info_text)) }
        // Rows are keyed by the station's rrn, so a row keeps its place and state when the list
        // changes; two channels with the same rrn would make LazyColumn throw on the duplicate
        // key.
        items(channels, key = { it.liveTvStation.rrn }) { channel ->
            LiveTvFastChannelRow(
                fastStation = channel,
                onClick = onClick,
                isFreeLabelVisible = isFreeLabelVisible,
                currentTime = currentTime,
            )
        }
    }
}

@Composable
internal fun LiveTvFastChannelInfoText(text: String) {
    // Its top padding is the same gutter the skeleton column uses, so the first content starts at
    // the same height in both states.
    Text(
        text = text,
        style = LocalRtlTypography.current.body,
        color = RtlTheme.colors.onBackgroundMediumEmphasis,
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.gutter_horizontal_below_toolbar), bottom = 16.dp),
    )
}

/**
 * One channel: the picture of its programme on air (or the channel's), the channel's name, the
 * programme's title, airtime and progress at [currentTime]; a tap hands over the station.
 */
@Composable
internal fun LiveTvFastChannelRow(
    fastStation: LiveTvFastChannel,
    onClick: (LiveTvStation) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isFreeLabelVisible: Boolean = false,
    clock: Clock = Clock.System,
    currentTime: Instant = clock.now(),
) {
    // For example, a currentEpg ending at 20:15 checked at a currentTime of 20:16 gives a null
    // program, and the row then shows no title, airtime or progress; a null currentEpg does the
    // same.
    val station = fastStation.liveTvStation
    // a programme that ended before the overview's last tick is no longer on air
    val program = station.currentEpg?.takeIf { currentTime < it.end }
    // The bottom padding comes before clickable, so the 16dp gap between rows lies outside the tap
    // area; clicks are off while loading, so skeleton rows never call onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clickable(enabled = !isLoading) { onClick(station) }
            .setTagAndId("live tv fast channel"),
    ) {
        // The picture takes 40% of the row's available width at 16:9, so 360dp gives 144dp by
        // 81dp; the same fallback drawable serves as the placeholder while loading and as the
        // error image.
        AsyncImage(
            model = fastStation.imageUrl ?: "",
            contentDescription = station.name,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .aspectRatio(16f / 9)
                .clip(RtlShapes.medium)
                .background(RtlTheme.colors.imagePlaceholder)
                .showSkeleton(isLoading),
            placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
            error = painterResource(R.drawable.img_cover_fallback_translucent),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(start = 12.dp).fillMaxWidth()) {
            // The free label needs the caller's flag, a FREE tier and a loaded row; the list
            // passes the flag from the state, and the skeleton leaves it false.
            if (isFreeLabelVisible && station.mediaTier == MediaTier.FREE && !isLoading) {
                RtlTextLabel(text = stringResource(R.string.media_tier_free), modifier = Modifier.padding(bottom = 4.dp))
            }
            Text(
                text = if (isLoading) "" else station.name,
                style = LocalRtlTypography.current.titleSmall,
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth().showSkeleton(isLoading),
            )
            if (program != null && !isLoading) {
                Text(
                    text = program.title,
                    style = LocalRtlTypography.current.body,
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // Start and end go through toClockTime; for example, a programme from 20:15 to
                // 22:00 local time fills the format string's two arguments with "20:15" and
                // "22:00".
                Text(
                    text = stringResource(R.string.live_tv_airtime_format, program.start.toClockTime(), program.end.toClockTime()),
                    style = LocalRtlTypography.current.metaData,
                    color = RtlTheme.colors.onBackgroundMediumEmphasis,
                )
                // ProgramProgress gets the clock rather than currentTime; list rows pass no clock,
                // so it is Clock.System.
                ProgramProgress(
                    start = program.start,
                    end = program.end,
                    clock = clock,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}

/** Placeholder rows while the channels load. */
@Composable
internal fun LiveTvFastChannelsSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RtlTheme.colors.background)
            .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal))
            .padding(top = dimensionResource(id = R.dimen.gutter_horizontal_below_toolbar)),
    ) {
        // Each row gets a fresh skeleton channel, an empty click handler and isLoading set to
        // true.
        repeat(SKELETON_ROWS) {
            LiveTvFastChannelRow(fastStation = LiveTvFastChannel.createSkeleton(), onClick = { }, isLoading = true)
        }
    }
}

private const val SKELETON_ROWS = 6

/**
 * HH is the 24-hour hour, so 20:05 stays "20:05" rather than 8:05; the formatter is immutable and
 * shared by all calls.
 */
private val clockTimeFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Converts to a java.time Instant and reads it in the system default zone at call time; for
 * example, 18:30 UTC gives "20:30" in a zone two hours ahead.
 */
private fun Instant.toClockTime(): String =
    clockTimeFormat.format(toJavaInstant().atZone(ZoneId.systemDefault()))
