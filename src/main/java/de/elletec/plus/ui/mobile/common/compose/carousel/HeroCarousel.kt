/*
 * Renders a horizontally paged teaser carousel that appears endless: the pager gets a page count
 * many times the item count, and each page maps back to an item by modulo. HeroCarousel wires the
 * pager to its helpers. ScrollToStartPosition jumps to the middle of the virtual range on first
 * composition. AutoScrollWhenVisible advances by peekingItemCount pages every five seconds while
 * the host view is at least a fifth visible and the lifecycle is resumed; LifecycleEventEffect and
 * visibilityInParent supply those two flags. Clicks, drag starts and page views are reported to
 * the tracking listener, while Indicators and applyPageTransition draw position markers and an
 * optional fade of off-centre pages.
 */
package de.elletec.plus.ui.mobile.common.compose.carousel

import android.graphics.Rect
import android.view.View
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.util.lerp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.accessibility.isHardwareKeyboardEnabled
import de.elletec.plus.ui.common.accessibility.observeScreenReader
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.PagerWidgetViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Each pager page shows widgets[page % widgets.size], and pageContent receives that real index,
 * not the virtual page number. Nothing is drawn for an empty list.
 */
@Composable
public fun <T : Any> HeroCarousel(
    widgets: ImmutableList<T>,
    rowId: String,
    rowIndex: Int,
    key: (T) -> Any,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<T>,
    teaserClick: (T, Int) -> Unit,
    modifier: Modifier = Modifier,
    peekingItemCount: Int = DefaultPeekingItemCount,
    showIndicators: Boolean = false,
    useItemAlphaTransition: Boolean = false,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onPageClicked: () -> Unit = {},
    userScrollEnabled: Boolean = true,
    pageContent: @Composable (T, Int) -> Unit
) {
    val context = LocalContext.current
    // Collected before the empty-list return, so this state is read on every composition whether
    // or not the carousel is drawn.
    val isScreenReaderEnabled = observeScreenReader(context).collectAsStateWithLifecycle(initialValue = false)

    if (widgets.isEmpty()) return

    val trackableName = LocalContext.current.getString(R.string.tracking_hero_carousel_name)
    // The virtual page count is DefaultOffset * size * peekingItemCount. For example, 4 widgets
    // with 1 peeking item give 2000 pages.
    val pagerState = rememberPagerState(pageCount = { calculateScrollOffset(widgets, peekingItemCount) })
    // A single fling snaps at most peekingItemCount pages, so one swipe moves at most one
    // screenful of teasers.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(peekingItemCount)
    )
    // Set only by the lifecycle observer at the end of HeroCarousel. It is one of the two gates
    // for auto scrolling.
    var isResumed by remember { mutableStateOf(false) }

    // Updated on every global layout pass from the host view's visible fraction.
    var isVisible by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .visibilityInParent { isVisible = it }, // Auto scroll only runs while the carousel is visible in its parent
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // beyondViewportPageCount equals peekingItemCount, so one extra screenful of pages on
            // each side stays composed.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_horizontal)),
                pageSize = getTeaserPageSize(peekingItemCount),
                beyondViewportPageCount = peekingItemCount,
                pageSpacing = dimensionResource(R.dimen.gutter_column),
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
            ) { page ->
                val index = page % widgets.size
                // The index is already reduced modulo the size, so getOrNull returns null only if
                // the list changes size between the modulo and this read.
                val item = widgets.getOrNull(index)

                if (item != null) {
                    Box(
                        modifier = Modifier
                            .clickable {
                                teaserClick(item, index)
                                // The click callback runs first. A click tracking event is sent
                                // only when the builder returns a non-null teaser, tagged with
                                // this row's id, position and carousel name.
                                trackableTeaserBuilder.buildTeaser(
                                    item,
                                    TrackableTeaserSet(id = rowId, position = rowIndex, name = trackableName),
                                    index
                                )?.let(onTrackableTeaserEventListener::onTeaserClicked)
                            }
                            .applyPageTransition(
                                page = page,
                                pagerState = pagerState,
                                useItemAlphaTransition = useItemAlphaTransition
                            )
                    ) {
                        pageContent(item, index)
                    }
                }
            }
        }

        // Indicators receive the real item count, so the markers repeat with the virtual pages
        // instead of growing with them.
        if (showIndicators) {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.sizes24)))
            Indicators(
                pagerState = pagerState,
                count = widgets.size,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }

    // Called after the pager exists so the initial jump can use the same pagerState.
    ScrollToStartPosition(pagerState, widgets.size, peekingItemCount)

    // Auto scrolling is skipped while a screen reader or hardware keyboard is active, or when
    // every item already fits on screen. With 2 items and 2 peeking items, it never scrolls.
    if (!isScreenReaderEnabled.value && !isHardwareKeyboardEnabled(context) && widgets.size > peekingItemCount) {
        AutoScrollWhenVisible(
            pagerState = pagerState,
            peekingItemCount = peekingItemCount,
            isResumed = isResumed,
            isVisible = isVisible
        )
    }

    // Every drag start calls onPageClicked, so a swipe counts even when no page is tapped.
    LaunchedEffect(pagerState) {
        pagerState.interactionSource.interactions
            .filter { it is DragInteraction.Start }
            .collect { onPageClicked() }
    }

    // View tracking uses the caller's key to identify widgets while the pager moves.
    PagerWidgetViewedSideEffect(
        trackableName,
        widgets,
        rowId,
        { key(it) },
        pagerState,
        trackableTeaserBuilder,
        onTrackableTeaserEventListener::onTeaserViewed
    )

    // Drives isResumed, which re-keys AutoScrollWhenVisible on each resume and pause.
    LifecycleEventEffect(
        lifecycleOwner = lifecycleOwner,
        onResume = { isResumed = true },
        onPause = { isResumed = false }
    )
}

/**
 * The jump runs only while the pager is still on page 0. Once it has scrolled away, later
 * recompositions skip it.
 */
@Composable
private fun ScrollToStartPosition(pagerState: PagerState, size: Int, peekingItemCount: Int) {
    // Returns early for an empty list so the modulo loop below never divides by zero.
    if (size == 0 || pagerState.currentPage != 0) return
    LaunchedEffect(Unit) {
        // Starts at half the virtual range. Because 250 * size * peekingItemCount is a multiple of
        // size, the landing page maps to item 0. For size 4 and peeking 1, that is page 1000.
        var index = (DefaultOffset / 2) * size * peekingItemCount
        while (index % size != 0) {
            index++
        }

        pagerState.scrollToPage(index)
    }
}

/**
 * Returns the pager's total virtual page count, not a pixel offset.
 */
private fun <T : Any> calculateScrollOffset(widgets: ImmutableList<T>, peekingItemCount: Int): Int =
    DefaultOffset * widgets.size * peekingItemCount

/**
 * Adapts lifecycle events to two callbacks for the composition's lifetime. Re-keying on
 * lifecycleOwner moves the observer to a new owner.
 */
@Composable
private fun LifecycleEventEffect(
    lifecycleOwner: LifecycleOwner,
    onResume: () -> Unit,
    onPause: () -> Unit
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> Unit
            }
        }

        // A newly added lifecycle observer is brought up to the owner's current state, so an owner
        // that is already resumed fires onResume immediately.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose stops callbacks into a composition that has left.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Observes whether teaser view is visible.
 */
internal fun Modifier.visibilityInParent(callback: (Boolean) -> Unit): Modifier {
    return composed {
        // Measures the view that hosts the Compose view, not the composable itself. The cast fails
        // if that parent is not a View.
        val parentView = LocalView.current.parent as View
        onGloballyPositioned { _: LayoutCoordinates ->
            callback((parentView.visibleFraction() >= 0.2f))
        }
    }
}

/**
 * Returns the share of this view's area that is on screen, from 0 to 1. For a 100×200 view with a
 * 100×50 visible rect, the result is 0.25.
 */
private fun View.visibleFraction(): Float {
    val rect = Rect()
    val visible = getLocalVisibleRect(rect)
    val totalArea = (height * width).toFloat()
    // A detached view, a fully hidden view or a view of zero area reports 0, which avoids dividing
    // by zero.
    if (!isAttachedToWindow || !visible || totalArea == 0f) {
        return 0f
    }
    return (rect.bottom - rect.top) * (rect.right - rect.left) / totalArea
}

/**
 * Finds out the width of a single indicator based on the number of indicators present and the spacing between them.
 *
 * Guarantees that regardless of the number of indicators to lay out or margins between them, the indicators won't overflow the screen
 * and fill in to their corresponding width in the screen.
 */
@Composable
internal fun calculateIndicatorWidthInDp(indicators: Int, indicatorWidth: Dp, indicatorSpacing: Dp): Dp {
    val gutterMarginStart = dimensionResource(id = R.dimen.gutter_column)
    // The available width is the screen width in dp minus one column gutter.
    val maxAvailableWidthInDp = (LocalConfiguration.current.screenWidthDp.dp - gutterMarginStart)

    // Total strip width is n widths plus n−1 gaps. For a 360dp screen with a 16dp gutter, 9
    // markers of 40dp with 4dp gaps need 392dp, which is more than 344dp. Each marker then shrinks
    // to (344 − 32) / 9 ≈ 34.7dp.
    return if (indicators * (indicatorWidth + indicatorSpacing) - indicatorSpacing > maxAvailableWidthInDp) {
        (maxAvailableWidthInDp - (indicatorSpacing * (indicators - 1))) / indicators
    } else {
        indicatorWidth
    }
}

@Composable
internal fun Indicators(pagerState: PagerState, count: Int, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        val indicatorSpacing = dimensionResource(id = R.dimen.sizes4)
        val indicatorWidth = dimensionResource(id = R.dimen.carousel_circle_indicator_width)

        // The highlighted marker is currentPage % count, so virtual pages 0, count and 2·count all
        // light the first marker.
        repeat(count) { iteration ->
            val color = if (pagerState.currentPage % count == iteration) {
                RtlTheme.colors.uiHighlight
            } else {
                RtlTheme.colors.uiMediumContrast
            }

            Box(
                modifier = Modifier
                    .width(calculateIndicatorWidthInDp(count, indicatorWidth, indicatorSpacing))
                    .height(dimensionResource(id = R.dimen.carousel_circle_indicator_height))
                    .padding(horizontal = indicatorSpacing)
                    .clip(RtlShapes.small)
                    .background(color)
            )
        }
    }
}

/**
 * Fades pages by their distance from the current page. The distance is read inside graphicsLayer,
 * so scroll frames update the layer rather than recomposing the page.
 */
internal fun Modifier.applyPageTransition(
    page: Int,
    pagerState: PagerState,
    useItemAlphaTransition: Boolean
): Modifier {
    return this.graphicsLayer {
        if (useItemAlphaTransition) {
            // Offset of this page from the current page, including the scroll fraction, clamped to [0, 1].
            val pageOffset =
                (abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)).coerceIn(
                    0f,
                    1f
                )

            // If the current page is 10 with an offset fraction of 0.5, page 11 gets a distance of
            // 0.5 and an alpha of lerp(0.2, 1, 0.5) = 0.6. Pages one or more pages away stay at
            // 0.2.
            alpha = lerp(
                start = ALPHA_TRANSITION_STATE_ZERO,
                stop = ALPHA_TRANSITION_STATE_ONE,
                fraction = 1f - pageOffset
            )
        }
    }
}

/**
 * Fits exactly peekingItemCount pages in the viewport, leaving room for the gaps between them.
 */
private fun getTeaserPageSize(peekingItemCount: Int) = object : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        // For 1000px of space, 20px spacing and 2 peeking items, the result is (1000 − 20) / 2 =
        // 490px per page. Integer division drops any remainder.
        val availableSpaceDisregardingGutters = availableSpace - (peekingItemCount - 1) * pageSpacing
        return availableSpaceDisregardingGutters / peekingItemCount
    }
}

@Composable
private fun AutoScrollWhenVisible(
    pagerState: PagerState,
    peekingItemCount: Int,
    isResumed: Boolean,
    isVisible: Boolean
) {
    val duration = integerResource(R.integer.carousel_transition_duration)

    // Any page change, visibility change or resume change cancels the pending delay and restarts
    // the five-second wait. A manual swipe therefore postpones the next auto scroll.
    LaunchedEffect(pagerState.currentPage, isVisible, isResumed) {
        if (isVisible && isResumed) {
            launch {
                delay(5000L)

                // The scroll runs as non-cancellable because it changes currentPage, which re-keys
                // this effect. Without this, the animation would cancel itself midway.
                withContext(NonCancellable) {
                    // Advances one full screen of teasers, so with 2 peeking items it moves from
                    // page 500 to page 502.
                    val page = pagerState.currentPage + peekingItemCount

                    // Past the end, the pager jumps back to pageCount / 500 * 250. With 3 items
                    // and 1 peeking item that is 1500 / 500 * 250 = 750, which maps to item 0.
                    if (page < pagerState.pageCount && page >= 0) {
                        pagerState.animateScrollToPage(
                            page = page,
                            animationSpec = tween(durationMillis = duration, easing = EaseInOutCubic)
                        )
                    } else {
                        // Past the end: jump back to the middle of the virtual page range
                        pagerState.scrollToPage(pagerState.pageCount / DefaultOffset * (DefaultOffset / 2))
                    }
                }
            }
        }
    }
}

/**
 * The minimum alpha for pages a full page or more from the current page.
 */
private const val ALPHA_TRANSITION_STATE_ZERO = 0.2f
private const val ALPHA_TRANSITION_STATE_ONE = 1f

/**
 * Multiplier for the virtual page count. Half of it sets the start position and the wrap-around
 * target.
 */
private const val DefaultOffset = 500
private const val DefaultPeekingItemCount = 1

@Preview
@Composable
private fun IndicatorsPreviewWithDefaultIndicatorSize() {
    val pagerState = rememberPagerState { 6 }
    RtlTheme {
        Indicators(pagerState = pagerState, count = 6)
    }
}

@Preview
@Composable
private fun IndicatorsPreviewWithExtraIndicatorSize() {
    // Renders nine markers to preview the width calculation with more indicators than the default
    // preview.
    val pagerState = rememberPagerState { 9 }
    RtlTheme {
        Indicators(pagerState = pagerState, count = 9)
    }
}
