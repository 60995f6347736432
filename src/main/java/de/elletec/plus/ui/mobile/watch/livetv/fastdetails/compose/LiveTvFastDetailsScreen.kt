/*
 * Shows the details of one live TV channel, driven by the view model's UI state: a shimmering
 * skeleton before any data arrives, the channel content with pull-to-refresh once data is present,
 * or an error screen with a retry button. The public screen collects the state in a
 * lifecycle-aware way and sends each state to a private composable. The skeleton and the content
 * are built from the same blocks: hero image, live label, title, metadata and details. The
 * skeleton passes shimmerEnabled = true with empty values so its layout matches the real one. User
 * actions leave only through the callbacks: hero taps, retry taps and pull-to-refresh.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.compose.util.showSkeleton
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.common.extensions.withQueryParameter
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.watch.watchvod.common.MetaDataText
import de.elletec.plus.ui.mobile.common.compose.widgets.ExpandableText
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsUiState
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun LiveTvFastDetailsScreen(
    viewModel: LiveTvFastDetailsViewModel,
    onPlayClick: (LiveTvStation) -> Unit,
    onErrorActionClick: () -> Unit,
    refreshScreenAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Only a Data state can report loading, so in the Initial and Error states loading is false
    // and the refresh indicator never spins there.
    val data = uiState as? LiveTvFastDetailsUiState.Data
    val loading = data?.loading ?: false
    // The refresh state and the pullRefresh modifier below are set up for every UI state, so a
    // pull also calls refreshScreenAction from Initial or Error, even though the indicator is only
    // drawn for Data.
    val refreshState =
        rememberPullRefreshState(
            refreshing = loading,
            onRefresh = refreshScreenAction
        )
    // The caller's modifier is chained with then after the screen's own background, padding and
    // pullRefresh, so it adds to them rather than replacing them.
    Box(
        modifier = Modifier
            .background(RtlTheme.colors.background)
            .padding(top = dimensionResource(id = R.dimen.gutter_horizontal_below_toolbar))
            .padding(horizontal = dimensionResource(id = R.dimen.margin_horizontal))
            .fillMaxSize()
            .pullRefresh(refreshState)
            .then(modifier)
    ) {
        // Binding the state to _state lets the branches smart-cast it, which the delegated uiState
        // property itself does not allow, so channel and errorCode can be read directly.
        when (val _state = uiState) {
            LiveTvFastDetailsUiState.Initial -> {
                LiveTvFastDetailsSkeleton(Modifier.fillMaxSize())
            }

            is LiveTvFastDetailsUiState.Data -> {
                LiveTvFastDetailsContent(
                    channel = _state.channel,
                    onPlayClick = onPlayClick,
                )
                // Declared after the content inside the Box, so it is drawn on top of it, pinned
                // to the top center.
                PullRefreshIndicator(
                    refreshing = loading,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = RtlTheme.colors.backgroundVariant,
                    contentColor = RtlTheme.colors.onBackgroundHighEmphasis,
                )
            }

            is LiveTvFastDetailsUiState.Error -> {
                // A missing error object or a missing code both become null, and then no
                // error-code state is passed on.
                LiveTvFastDetailsError(
                    errorCode = _state.errorCode?.code,
                    onRetryClick = onErrorActionClick,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
private fun LiveTvFastDetailsSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        HeroImage(shimmerEnabled = true)
        LiveLabel(shimmerEnabled = true)
        // The width fractions 0.7 and 0.5 give the title and metadata placeholders different
        // lengths, and the fixed 100.dp height gives the empty details text a visible shimmer
        // block.
        TitleText(modifier = Modifier.fillMaxWidth(0.7f), title = "", shimmerEnabled = true)
        MetadataText(modifier = Modifier.fillMaxWidth(0.5f), metadata = persistentListOf(), shimmerEnabled = true)
        DetailsText(modifier = Modifier.fillMaxWidth().height(
            height = 100.dp
        ), details = "", shimmerEnabled = true)
    }
}

@Composable
private fun LiveTvFastDetailsContent(
    channel: LiveTvFastChannel,
    onPlayClick: (LiveTvStation) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Making the column scroll lets long descriptions fit, and the pullRefresh on the parent Box
    // reacts to the nested scroll events that this scrollable column sends.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        HeroImage(
            channel = channel,
            onClick = onPlayClick
        )
        LiveLabel()
        TitleText(
            modifier = Modifier.setTagAndId("live tv fast details title"),
            title = channel.liveTvStation.name
        )
        // The list always has two entries: the first genre of the current EPG entry and the
        // localized FAST-channel title. For example, genres ["Comedy", "Drama"] give ["Comedy",
        // title], and a station without a current EPG entry gives [null, title].
        MetadataText(metadata = listOf(channel.liveTvStation.currentEpg?.genres?.firstOrNull(), stringResource(R.string.live_tv_fast_channels_title)).toPersistentList())
        // This is null when there is no current EPG entry, and DetailsText then shows an empty
        // string.
        DetailsText(details = channel.liveTvStation.currentEpg?.description)
    }
}

@Composable
private fun LiveTvFastDetailsError(errorCode: String?, onRetryClick: () -> Unit, modifier: Modifier = Modifier) {
    ErrorScreen(
        title = stringResource(R.string.live_tv_fast_error_title),
        subtitle = stringResource(R.string.live_tv_fast_error_message),
        modifier = modifier,
        errorState = errorCode?.let {
            // Only built when a code exists; otherwise errorState stays null.
            FullScreenErrorState.Default(errorCode = it)
        },
        imageRes = R.drawable.img_error_empty_screen,
        primaryButton = ButtonTextAndAction(stringResource(R.string.live_tv_fast_error_button_title), onRetryClick),
    )
}

@Composable
private fun TitleText(modifier: Modifier = Modifier, title: String? = null, shimmerEnabled: Boolean = false) {
    Text(
        text = title ?: "",
        // the text style depends on the current breakpoint
        style = with(DesignTokenBreakpoint) {
            // Only four breakpoints are given. The mid-sized md gets the largest title style,
            // while lg drops back to titleMedium and xxl uses titleSmall.
            localBreakpoint.current.breakpoint.pickByBreakpoint(
                xxs = LocalRtlTypography.current.titleMedium,
                md = LocalRtlTypography.current.titleLarge,
                lg = LocalRtlTypography.current.titleMedium,
                xxl = LocalRtlTypography.current.titleSmall,
            )
        },
        color = colorResource(id = R.color.onBackgroundHighEmphasis),
        modifier = modifier
            .padding(bottom = 4.dp)
            .showSkeleton(shimmerEnabled),
    )
}

@Composable
private fun DetailsText(modifier: Modifier = Modifier, details: String? = null, shimmerEnabled: Boolean = false) {
    // Null details are shown as empty text. The 48.dp bottom padding sits before showSkeleton, so
    // it lies outside the shimmer area.
    ExpandableText(
        text = details ?: "",
        modifier = modifier
            .padding(bottom = 48.dp)
            .showSkeleton(shimmerEnabled),
    )
}

@Composable
private fun HeroImage(modifier: Modifier = Modifier, channel: LiveTvFastChannel? = null, shimmerEnabled: Boolean = false, onClick: (LiveTvStation) -> Unit = {}) {
    val station = channel?.liveTvStation

    // Padding comes before aspectRatio, so the 24.dp gap stays outside the 16:9 frame. Clip comes
    // before showSkeleton and clickable, so both the shimmer and the click area follow the rounded
    // shape.
    Box(
        modifier = modifier
            .padding(bottom = 24.dp)
            .aspectRatio(16f / 9)
            .fillMaxWidth()
            .clip(RtlShapes.medium)
            .showSkeleton(shimmerEnabled)
            .clickable(onClick = {
                station?.let {
                    // In the skeleton there is no channel, so station is null and a tap does
                    // nothing.
                    onClick(it)
                }
            })
    ) {
        // The size starts at zero, so the first request carries width=0 until onSizeChanged
        // reports the measured width.
        var size by remember { mutableStateOf(IntSize.Zero) }
        val imageUrl = channel?.imageUrl
        // Keyed on width and URL, so a new measured width rebuilds the model and triggers a new
        // load. For example, a 1080 px wide box turns imageUrl into imageUrl with width=1080. A
        // null imageUrl gives an empty string as the model.
        val imageModel = remember(size.width, imageUrl) {
            imageUrl?.withQueryParameter("width", size.width.toString()) ?: ""
        }
        AsyncImage(
            model = imageModel,
            contentDescription = station?.name,
            modifier = Modifier
                .fillMaxSize()
                .background(RtlTheme.colors.imagePlaceholder)
                .onSizeChanged {
                    // Reports the size in pixels, which feeds the width query parameter above.
                    size = it
                }
                .setTagAndId("live tv fast details hero"),
            placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
            error = painterResource(R.drawable.img_cover_fallback_translucent),
            contentScale = ContentScale.Crop
        )
        // Declared after the image, so the darkening overlay and the centered 40.dp play icon are
        // drawn on top of it across the whole hero area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.specialAlwaysDarkOverlayLow)),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_play_filled_always_white),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * The padding is applied first and the clip before showSkeleton, so the shimmer takes the rounded
 * label shape and does not cover the 8.dp gap below it.
 */
@Composable
private fun LiveLabel(modifier: Modifier = Modifier, shimmerEnabled: Boolean = false) {
    // The shared live label of the design system, under this screen's skeleton.
    de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLive(
        modifier = modifier
            .padding(bottom = 8.dp)
            .clip(RtlShapes.medium)
            .showSkeleton(shimmerEnabled)
    )
}

/**
 * Wraps the shared MetaDataText to add 24.dp bottom spacing and skeleton support. The list may
 * hold null entries, such as a missing genre.
 */
@Composable
private fun MetadataText(modifier: Modifier = Modifier, metadata: ImmutableList<String?> = persistentListOf(), shimmerEnabled: Boolean = false) {
    MetaDataText(
        metaData = metadata,
        modifier = modifier
            .padding(bottom = 24.dp)
            .showSkeleton(shimmerEnabled),
    )
}
