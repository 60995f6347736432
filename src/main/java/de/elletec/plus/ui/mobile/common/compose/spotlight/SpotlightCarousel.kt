/*
 * Renders a horizontally paged teaser row. SpotlightCarousel builds one PagerState and shares it
 * with the pager, the page indicators, the optional navigation arrows and a drag listener, so all
 * of them follow and drive the same scroll position. Each page wraps a caller-supplied item in a
 * clickable box that first runs teaserClick and then reports a tracking click; view tracking is
 * handed to PagerWidgetViewedSideEffect with the same state. Arrow scrolls the shared state by a
 * page offset, itemAlphaModifier fades pages by their distance from the current page, and
 * getTeaserPageSize splits the width evenly among the items shown at once.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.extensions.buildTrackableTeaser
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.PagerWidgetViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * A pager containing a list of content, that is scrolled horizontally page by page.
 *
 * @param widgets list of content that shall be shown in the SpotlightCarousel.
 * @param modifier the [Modifier] to be applied to the SpotlightCarousel.
 * @param itemsPerPage The number of items that are fully shown per page.
 * @param pageContent A lambda that defines the content for each page given the current index.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun <T : Any> SpotlightCarousel(
    widgets: ImmutableList<T>,
    rowId: String,
    rowPosition: Int,
    key: (item: T) -> Any,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<T>,
    teaserClick: (item: T, position: Int) -> Unit,
    modifier: Modifier = Modifier,
    itemsPerPage: Int = 1,
    isAlphaTransition: Boolean = false,
    onDragStart: () -> Unit = {},
    pageContent: @Composable (item: T, position: Int) -> Unit,
) {

    // An empty list renders nothing and skips the pager state, the drag listener and view
    // tracking.
    if (widgets.isEmpty()) return

    val context = LocalContext.current
    // The same row title is passed to both click tracking and view tracking.
    val rowTitle = context.getString(R.string.podcast_spotlight_headline)

    // Adds itemsPerPage - 1 trailing pages, so the last real item can scroll to the first slot;
    // e.g. 5 widgets with itemsPerPage 2 give 6 pages, and page 5 has no widget.
    val pagerState = rememberPagerState(pageCount = { (widgets.size + itemsPerPage - 1) })
    // A fling moves at most one page, whatever its velocity.
    val fling =
        PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(1),
        )
    // Used for the pager's side padding and again to line the arrows up with the content edge.
    val contentPadding: Dp = dimensionResource(R.dimen.margin_horizontal)

    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Keeps itemsPerPage extra pages composed beyond the viewport, so partly visible
            // neighbours are ready when they scroll in.
            HorizontalPager(
                modifier = Modifier,
                state = pagerState,
                contentPadding = PaddingValues(horizontal = contentPadding, vertical = 0.dp),
                pageSize = getTeaserPageSize(itemsPerPage = itemsPerPage),
                pageSpacing = dimensionResource(R.dimen.gutter_column),
                beyondViewportPageCount = itemsPerPage,
                flingBehavior = fling,
            ) { page ->
                val widget = widgets.getOrNull(page)

                // The caller's click handler runs first, then a tracking click is sent only if
                // buildTrackableTeaser returns a non-null teaser.
                val onClick: () -> Unit = {
                    widget?.let { teaserClick(it, page) }
                    widget?.buildTrackableTeaser(
                        trackableTeaserBuilder,
                        rowTitle,
                        rowPosition,
                        page,
                        rowId,
                    )?.let(onTrackableTeaserEventListener::onTeaserClicked)
                }

                // Trailing pages past the list have no widget and stay empty.
                widget?.let { item ->
                    Box(
                        modifier =
                            Modifier.clickable(onClick = onClick).itemAlphaModifier(
                                page = page,
                                pagerState = pagerState,
                                useItemAlphaTransition = isAlphaTransition,
                            )
                    ) {
                        pageContent(item, page)
                    }
                }
            }
        }
        // Indicators and arrows appear only with two or more widgets; the indicator count is
        // widgets.size, not the pager's page count.
        if (widgets.size > 1) {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spotlight_carousel_indicator_padding_top)))
            Box(modifier = Modifier.fillMaxWidth()) {
                Indicators(
                    pagerState = pagerState,
                    numberOfPages = widgets.size,
                    modifier = Modifier.align(Alignment.Center),
                )
                // The end padding is reduced by 8.dp to offset the 8.dp padding inside each Arrow,
                // so the icon's edge meets the content padding.
                if (showNavigationArrows()) {
                    NavigationArrows(
                        pagerState = pagerState,
                        itemsPerPage = itemsPerPage,
                        modifier =
                            Modifier.align(Alignment.CenterEnd)
                                .padding(end = contentPadding - 8.dp),
                    )
                }
            }
        }
    }

    // Keyed on pagerState, so the collector is started once per state and calls onDragStart for
    // every drag that begins, ignoring stops and cancels.
    LaunchedEffect(pagerState) {
        pagerState.interactionSource
            .interactions
            .filter { it is DragInteraction.Start }
            .collect { onDragStart() }
    }

    PagerWidgetViewedSideEffect(
        rowTitle = rowTitle,
        widgets = widgets,
        rowId = rowId,
        key = key,
        pagerState = pagerState,
        builder = trackableTeaserBuilder,
        onTeaserViewed = onTrackableTeaserEventListener::onTeaserViewed,
    )
}

/**
 * Navigation arrows are hidden on the small breakpoints.
 */
@Composable
private fun showNavigationArrows(): Boolean {
    val currentBreakpoint = localBreakpoint.current

    // Arrows are shown on every breakpoint except XXS, XS and SM.
    return when (currentBreakpoint.breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.SM -> false
        else -> true
    }
}

/**
 * Draws a tinted chevron whose click animates the pager from currentPage to currentPage +
 * pageOffset over the resource-defined duration with an ease-in-out curve, landing exactly on the
 * page (offset fraction 0). The disabled flag only chooses between the highlight and the
 * medium-contrast tint.
 */
@Composable
fun Arrow(
    @DrawableRes iconRes: Int,
    pageOffset: Int,
    disabled: Boolean,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Scope tied to this composable, so a running scroll animation is cancelled if the arrow
    // leaves composition.
    val scope = rememberCoroutineScope()
    val duration = integerResource(R.integer.spotlight_transition_duration)
    val tint =
        if (!disabled) {
            RtlTheme.colors.uiHighlight
        } else {
            RtlTheme.colors.uiMediumContrast
        }

    Image(
        modifier =
            modifier.padding(8.dp).clickable {
                scope.launch {
                    pagerState.animateScrollToPage(
                        page = pagerState.currentPage + pageOffset,
                        pageOffsetFraction = 0f,
                        animationSpec =
                            tween(
                                durationMillis = duration,
                                easing = EaseInOutCubic,
                            ),
                    )
                }
            },
        painter = painterResource(iconRes),
        contentDescription = null,
        colorFilter = ColorFilter.tint(tint),
    )
}

@Composable
fun NavigationArrows(
    pagerState: PagerState,
    itemsPerPage: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        // Start arrow
        Arrow(
            iconRes = R.drawable.ic_chevron_left,
            pageOffset = -1,
            disabled = pagerState.currentPage == 0,
            pagerState = pagerState,
        )
        // Fixed gap between the two chevrons.
        Spacer(modifier = Modifier.width(8.dp))
        // The forward arrow is disabled when the current page equals pageCount - itemsPerPage;
        // e.g. pageCount 6 with itemsPerPage 2 disables it at page 4.
        Arrow(
            iconRes = R.drawable.ic_chevron_right,
            pageOffset = 1,
            disabled = pagerState.currentPage == pagerState.pageCount - itemsPerPage,
            pagerState = pagerState,
        )
    }
}

@Composable
fun Indicators(
    pagerState: PagerState,
    numberOfPages: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        // With numberOfPages 0 the loop body never runs, so the modulo below is never evaluated
        // with a zero divisor.
        for (index in 0 until numberOfPages) {
            // The indicator of the current page is highlighted
            val color =
                if (pagerState.currentPage % numberOfPages == index) {
                    RtlTheme.colors.uiHighlight
                } else {
                    RtlTheme.colors.uiMediumContrast
                }
            // Padding is applied after the fixed width and before clip and background, so the
            // coloured bar is narrower than its slot by twice sizes4 and the padding forms the gap
            // between bars.
            Box(
                modifier =
                    Modifier.width(dimensionResource(R.dimen.spotlight_carousel_indicator_width))
                        .height(dimensionResource(R.dimen.spotlight_carousel_indicator_height))
                        .padding(horizontal = dimensionResource(R.dimen.sizes4))
                        .clip(RtlShapes.small)
                        .background(color)
            )
        }
    }
}

/**
 * Reads the pager state inside the graphicsLayer block, so the alpha follows scrolling, and leaves
 * alpha untouched when useItemAlphaTransition is false.
 */
fun Modifier.itemAlphaModifier(
    page: Int,
    pagerState: PagerState,
    useItemAlphaTransition: Boolean,
): Modifier {
    return this.graphicsLayer {
        if (useItemAlphaTransition) {
            // Calculate the absolute offset for the current page from the
            // scroll position. We use the absolute value which allows us to mirror
            // any effects for both directions
            val pageOffset =
                (pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
                    .absoluteValue
                    .coerceIn(0f, 1f)

            // We animate the alpha, between 0.2 and 1
            alpha = lerp(start = 0.2f, stop = 1f, fraction = 1f - pageOffset)
        }
    }
}

/**
 * Sizes each page so that itemsPerPage pages and the spacing between them fill the available
 * width.
 */
private fun getTeaserPageSize(itemsPerPage: Int) =
    object : PageSize {
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int,
        ): Int {
            // Only the gaps between visible items count, so there is one fewer gap than items.
            val totalSpacing = ((itemsPerPage - 1) * pageSpacing)
            val totalForItems = availableSpace - totalSpacing
            // Integer division drops any remainder; e.g. 1000 px, 16 px spacing and 3 items give
            // (1000 - 32) / 3 = 322 px.
            return totalForItems / itemsPerPage
        }
    }
