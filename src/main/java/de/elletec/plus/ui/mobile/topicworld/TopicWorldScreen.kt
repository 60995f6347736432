/*
 * Renders a topic-world page from the view model's UI state, switching between an error screen, a
 * skeleton loading list and the content. Content is one lazy list: a header (image, optional logo,
 * title and description) followed by teaser rows and highlight banners, all wrapped in
 * pull-to-refresh. Highlight banner clicks and visibility go back to the view model with a
 * TrackableTeaser built by a caller-supplied factory. Multipurpose teaser clicks and tracking go
 * straight to the caller. The error screen shows a dedicated not-found layout for one error code
 * and a generic retry screen for everything else.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package de.elletec.plus.ui.mobile.topicworld

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.asyncImageModel
import de.elletec.plus.ui.common.compose.util.dpToPx
import de.elletec.plus.ui.common.compose.util.pxToDp
import de.elletec.plus.ui.common.extensions.getDefaultImageWidth
import de.elletec.plus.ui.mobile.banner.highlight.HighlightBannerComposable
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MPTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose.MPTeaserComposable
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.util.floatResource
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.teaser.MPTeaserHeightType
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.topicworld.skeletons.TopicWorldSkeletonLoadingScreen
import kotlinx.collections.immutable.toImmutableList

/**
 * Entry point for the page: reads the current UI state and builds the banner callbacks the content
 * list needs, so callers only supply the teaser handlers and the TrackableTeaser factory.
 */
@Composable
fun TopicWorldScreen(
    viewModel: TopicWorldViewModel,
    onMPTeaserClick: (TeaserData) -> Unit,
    onMPTeaserTrack: (TeaserTrackInfo) -> Unit,
    onCreateHighlightBannerTrackableTeaser: (TopicContent.Item.HighlightBanner) -> TrackableTeaser,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes this switch.
    when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is TopicWorldUiState.Error -> {
            // The not-found button and the retry button both route to the view model; which one
            // the user sees is decided in TopicWorldErrorScreen.
            TopicWorldErrorScreen(
                state = uiState.fullScreenErrorState,
                onEmptyScreenButtonClicked = { viewModel.onEmptyScreenButtonClicked() },
                onRefresh = { viewModel.onRefresh() },
            )
        }

        is TopicWorldUiState.Content -> {
            // Keyed on the view model and the factory, so the lambda keeps the same identity
            // across recompositions and is rebuilt only when one of those two changes. The
            // TrackableTeaser is created when the click happens, not when the lambda is built.
            val onHighlightBannerClick = remember(viewModel, onCreateHighlightBannerTrackableTeaser) {
                { highlightBanner: TopicContent.Item.HighlightBanner ->
                    viewModel.onHighlightBannerClicked(
                        navigationTarget = highlightBanner.navigationTarget,
                        trackableTeaser = onCreateHighlightBannerTrackableTeaser(highlightBanner),
                    )
                }
            }
            // Same keying as the click handler; each visibility callback builds a fresh
            // TrackableTeaser from the banner and reports it as viewed.
            val onHighlightBannerTrack = remember(viewModel, onCreateHighlightBannerTrackableTeaser) {
                { highlightBanner: TopicContent.Item.HighlightBanner ->
                    viewModel.trackTeaserViewed(trackableTeaser = onCreateHighlightBannerTrackableTeaser(highlightBanner))
                }
            }

            // The Content state itself is passed down, because the screen needs both its
            // topicContent and its isLoading flag.
            TopicWorldContentScreen(
                content = uiState,
                onMPTeaserClick = onMPTeaserClick,
                onMPTeaserTrack = onMPTeaserTrack,
                onBannerClick = onHighlightBannerClick,
                onBannerTrack = onHighlightBannerTrack,
                onRefresh = { viewModel.onRefresh() },
                modifier = modifier,
            )
        }

        // Loading has no `is` check, so it is matched by equality as a single object.
        TopicWorldUiState.Loading -> {
            TopicWorldLoadingScreen(modifier = modifier)
        }
    }
}

/**
 * Builds the scrolling page: one header item followed by one list item per entry in content.items,
 * each keyed by the item's key.
 */
@Composable
private fun TopicWorldContentBody(
    content: TopicContent,
    onMPTeaserClick: (TeaserData) -> Unit,
    onMPTeaserTrack: (TeaserTrackInfo) -> Unit,
    onHighlightBannerClick: (TopicContent.Item.HighlightBanner) -> Unit,
    onHighlightBannerTrack: (TopicContent.Item.HighlightBanner) -> Unit,
) {
    // The list state is remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()
    val isNotAtStart by remember { derivedStateOf { !state.canScrollBackward } }

    LazyColumn(state = state) {
        // The header is a single list item, so it scrolls away with the content instead of staying
        // pinned.
        item {
            Column {
                Spacer(Modifier.height(dimensionResource(R.dimen.sizes4)))
                val horizontalPadding = dimensionResource(R.dimen.topic_world_horizontal_padding)

                // Box stacks its children in order, so the logo is drawn on top of the header
                // image.
                Box(
                    modifier = Modifier
                        .clip(shape = RtlShapes.large)
                        .padding(start = horizontalPadding, end = horizontalPadding),
                ) {
                    val breakpoint = localBreakpoint.current.breakpoint

                    // XXS and XS breakpoints get the landscape image with a 16:9 ratio; every
                    // wider breakpoint gets the wide image with 32:9. The ratio is not applied to
                    // the image itself; it only feeds the logo size calculation.
                    val media = when (breakpoint) {
                        DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> Pair(content.imageLandscape, 16f / 9f)
                        else -> Pair(content.imageLandscapeWide, 32f / 9f)
                    }
                    // The width query parameter asks for the image at the width returned by
                    // getDefaultImageWidth.
                    val imageUrl = media.first + "?width=${LocalContext.current.getDefaultImageWidth()}"
                    val aspectRatio = media.second

                    // The logo's requested pixel width equals its on-screen height converted to
                    // pixels, because the logo is drawn as a square of that height. This stays
                    // null when the content has no logo.
                    val logoUrl = content.imageLogo?.let {
                        it + "?width=" + dpToPx(calculateLogoHeightInDp(aspectRatio, horizontalPadding))
                    }

                    // fillMaxWidth lets the image's own proportions set its height; it is clipped
                    // to the large shape to match the container.
                    AsyncImage(
                        model = asyncImageModel(LocalContext.current, imageUrl, false),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = RtlShapes.large),
                    )

                    // Runs only when imageLogo was present.
                    logoUrl?.let {
                        // The logo is a square whose side is the computed logo height, vertically
                        // centred at the start edge. Because padding comes after size, the start
                        // padding is taken out of that square rather than added to it.
                        AsyncImage(
                            model = asyncImageModel(LocalContext.current, logoUrl, false),
                            contentDescription = "",
                            modifier = Modifier
                                .size(calculateLogoHeightInDp(aspectRatio, horizontalPadding))
                                .align(Alignment.CenterStart)
                                .padding(start = dimensionResource(R.dimen.topic_world_logo_padding_start)),
                        )
                    }
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.topic_world_banner_headline_padding)))

                // The title is cut to two lines and ends with an ellipsis when it is longer.
                Text(
                    text = content.title,
                    modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
                    style = LocalRtlTypography.current.headline,
                    color = RtlTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.sizes8)))
                // With no maxLines, the description wraps to its full length.
                Text(
                    text = content.description,
                    modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
                    color = colorResource(R.color.onBackgroundMediumEmphasis),
                    overflow = TextOverflow.Ellipsis,
                    style = LocalRtlTypography.current.body,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.topic_world_text_teaser_padding)))
            }
        }

        // Keys must be unique within the list, because LazyColumn rejects duplicate keys. They
        // also let Compose keep item state when entries move.
        items(content.items, key = { it.key }, contentType = { null }) { item ->
            when (item) {
                is TopicContent.Item.TeaserRow -> {
                    // The column count is read from a dimension resource, so it can differ by
                    // resource qualifiers such as screen size. A null teaser id becomes an empty
                    // string. The key lambda joins teaser id and index, so a teaser "abc" at index
                    // 2 gets "abc_2", and repeated ids still yield distinct keys.
                    MPTeaserRow(
                        item.teaser.headline,
                        floatResource(R.dimen.topic_world_teasers_column_count),
                        item.teaser.widgets.toImmutableList(),
                        item.teaser.id.orEmpty(),
                        item.teaser.position,
                        {},
                        { _: TeaserData -> },
                        onMPTeaserClick,
                        onMPTeaserTrack,
                        Modifier
                            .padding(bottom = dimensionResource(R.dimen.teaser_row_margin_bottom))
                            .fillMaxWidth(),
                        { index: Int, teaser: TeaserData -> "${teaser.id}_$index" },
                    ) {
                        // The trailing lambda's receiver supplies the teaser, its computed width,
                        // the click handlers and the modifier. hasAccess is fixed to false for
                        // every teaser here.
                        MPTeaserComposable(
                            teaser = this.teaser,
                            width = this.widgetWidth,
                            hasAccess = false,
                            teaserClick = this.onTeaserClick,
                            teaserLongClick = this.onTeaserLongClick,
                            modifier = this.modifier,
                        )
                    }
                }

                is TopicContent.Item.HighlightBanner -> {
                    // The item itself goes to both callbacks, so the handlers built in
                    // TopicWorldScreen can create a TrackableTeaser from it.
                    HighlightBannerComposable(
                        highlightBannerContent = item.highlightBannerContent,
                        onClick = { onHighlightBannerClick(item) },
                        onVisibleToUser = { onHighlightBannerTrack(item) },
                        modifier = Modifier
                            .padding(bottom = dimensionResource(R.dimen.sizes48))
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Public wrapper that adds pull-to-refresh around the content body; the content stays visible
 * while a refresh runs.
 */
@Composable
fun TopicWorldContentScreen(
    content: TopicWorldUiState.Content,
    onMPTeaserClick: (TeaserData) -> Unit,
    onMPTeaserTrack: (TeaserTrackInfo) -> Unit,
    onBannerClick: (TopicContent.Item.HighlightBanner) -> Unit,
    onBannerTrack: (TopicContent.Item.HighlightBanner) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onRefresh fires when the user releases the pull past the threshold. The refreshing flag
    // comes from the state, so the indicator stays visible until the view model emits Content with
    // isLoading false.
    val pullRefreshState = rememberPullRefreshState(refreshing = content.isLoading, onRefresh = onRefresh)

    Box(
        modifier = modifier.pullRefresh(state = pullRefreshState),
    ) {
        TopicWorldContentBody(
            content = content.topicContent,
            onMPTeaserClick = onMPTeaserClick,
            onMPTeaserTrack = onMPTeaserTrack,
            onHighlightBannerClick = onBannerClick,
            onHighlightBannerTrack = onBannerTrack,
        )
        // Declared after the body, so the Box draws it above the list at the top centre.
        PullRefreshIndicator(
            refreshing = content.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = RtlTheme.colors.backgroundVariant,
            contentColor = RtlTheme.colors.uiHighlight,
        )
    }
}

/**
 * Chooses between the not-found layout and the generic load-error screen for a full-screen error
 * state.
 */
@Composable
private fun TopicWorldErrorScreen(
    state: FullScreenErrorState,
    onEmptyScreenButtonClicked: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only a Default state carrying exactly the no-content-for-topic-world-page code shows the
    // not-found layout. Any other state type or code falls through to the generic screen.
    if (state is FullScreenErrorState.Default && state.errorCode == ErrorCode.G45401_NoContentFoundForSpecificTopicWorldPage.code) {
        TopicWorldNotFoundScreen(onEmptyScreenButtonClicked, modifier = modifier)
    } else {
        // The generic screen's primary button retries through onRefresh, unlike the not-found
        // button.
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = state,
            imageRes = R.drawable.not_found,
            primaryButton = ButtonTextAndAction(
                text = stringResource(R.string.error_page_load_btn),
                onClick = onRefresh,
            ),
        )
    }
}

/**
 * Skeleton placeholder shown while the first load is running.
 */
@Composable
fun TopicWorldLoadingScreen(
    modifier: Modifier = Modifier,
) {
    val horizontalPadding = dimensionResource(R.dimen.topic_world_horizontal_padding)
    // On tablets, the vertical padding is larger and the skeleton uses its expanded layout.
    val isTablet = ComposeDeviceUtils.isTablet()

    val verticalPadding = if (isTablet) {
        dimensionResource(R.dimen.sizes32)
    } else {
        dimensionResource(R.dimen.sizes12)
    }

    // User scrolling is turned off, so the placeholder stays still.
    LazyColumn(
        modifier = modifier.padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding,
        ),
        userScrollEnabled = false,
    ) {
        item {
            TopicWorldSkeletonLoadingScreen(
                isExpanded = isTablet,
            )
        }
    }
}

// Half the height of the header image, which spans the screen width minus the horizontal padding.
@Composable
private fun calculateLogoHeightInDp(aspectRatio: Float, horizontalPadding: Dp): Dp {
    // The width from getDefaultImageWidth, converted from pixels to dp, is taken as the full width
    // the header spans.
    val screenWidth = pxToDp(LocalContext.current.getDefaultImageWidth())
    // Example: with a width of 400dp, a padding of 16dp and a 16:9 ratio, this gives (400 − 32) /
    // 1.778 ≈ 207dp of image height, halved to about 103.5dp. With 32:9, the same width gives
    // about 51.75dp.
    return ((screenWidth - horizontalPadding * 2f) / aspectRatio) / 2f
}

/**
 * Shown when the topic-world page has no content; its button calls the callback that
 * TopicWorldScreen wires to onEmptyScreenButtonClicked.
 */
@Composable
private fun TopicWorldNotFoundScreen(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A fixed 58dp horizontal inset and centred arrangement keep the image, texts and button
    // stacked in the middle.
    Column(
        modifier = modifier.padding(horizontal = 58.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.not_found),
            contentDescription = "",
            modifier = Modifier,
        )
        Text(
            text = stringResource(R.string.not_found_screen_title),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.sizes24)),
            style = LocalRtlTypography.current.headline,
            color = colorResource(R.color.onUiHighEmphasis),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.not_found_screen_description),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.sizes12)),
            color = colorResource(R.color.onBackgroundMediumEmphasis),
            style = LocalRtlTypography.current.body,
            textAlign = TextAlign.Center,
        )
        // The button is placed 24dp below the description and forwards the tap unchanged.
        RtlPrimaryButton(
            onClick = onClick,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.sizes24)),
        ) {
            Text(text = stringResource(R.string.not_found_screen_button))
        }
    }
}
