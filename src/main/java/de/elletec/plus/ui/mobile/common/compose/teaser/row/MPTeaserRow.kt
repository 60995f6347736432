/*
 * Renders a horizontally scrolling row of teasers under a clickable headline and reports clicks
 * and views through a single tracking callback. MPTeaserRow provides the resolved breakpoint to
 * all content, draws the headline and hands the rest to MPTeaserWidgetList. That list sizes each
 * item from the width fraction and either uses the given height or measures every widget first to
 * find the tallest. It also records its own height and root position on layout, and
 * MPWidgetViewedSideEffect combines these with the lazy list state to report newly visible widgets
 * as viewed once the row is on screen.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackEvent
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserRowHeadline
import de.elletec.plus.ui.mobile.common.compose.util.visibleItems
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

/**
 * [visibleThreshold] is the percentage of the row height that has to be inside the screen.
 */
@Composable
private fun isRowVisibleOnScreen(rowCoordinates: Offset?, rowHeight: Int, visibleThreshold: Float = 50f): Boolean {
    // Check if LazyRow is partly visible on screen
    if (rowCoordinates == null) {
        // A null offset means the row has not been laid out yet, so before the first layout pass
        // it never counts as visible.
        return false
    }
    // The screen height is converted to pixels so it can be compared with the pixel values from
    // positionInRoot.
    val screenHeight = with(LocalDensity.current) {
        LocalConfiguration.current.screenHeightDp.dp.roundToPx()
    }
    // The threshold is a percentage of the row height; for example, a 400 px row at 50f gives 200
    // px.
    val rowVisibleHeight = rowHeight / 100f * visibleThreshold
    // The row counts as visible when the point rowVisibleHeight below its top lies between 0 and
    // the screen bottom. For example, on a 2000 px screen, y=1900 gives 2100 (not visible) and
    // y=-150 gives 50 (visible).
    return screenHeight > rowCoordinates.y + rowVisibleHeight && rowCoordinates.y + rowVisibleHeight > 0f
}

@Composable
fun MPTeaserRow(
    headline: String,
    widthFraction: Float,
    widgets: ImmutableList<TeaserData>,
    rowId: String,
    rowPosition: Int,
    onHeadlineClick: () -> Unit,
    onTeaserLongClick: (TeaserData) -> Unit,
    onTeaserClick: (TeaserData) -> Unit,
    onTeaserTrack: (TeaserTrackInfo) -> Unit,
    modifier: Modifier = Modifier,
    /**
     * provides a key for every widget of the lazyRow
     */
    key: (Int, TeaserData) -> Any = { index, item -> "${item.id}_$index" },
    height: Dp? = null,
    showHeadlineArrow: Boolean = false,
    userScrollEnabled: Boolean = true,
    state: LazyListState = rememberLazyListState(),
    content: @Composable MPTeaserWidgetScope<TeaserData>.() -> Unit,
) {
    // The breakpoint is resolved from the context and provided through localBreakpoint, so the
    // headline and every widget read the same value.
    val breakpoint = resolveBreakpoint(context = LocalContext.current)
    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
    ) {
        Column(modifier = modifier) {
            TeaserRowHeadline(
                title = headline,
                showArrow = showHeadlineArrow,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(
                            id = R.dimen.margin_horizontal
                        )
                    )
                    .clickable(onClick = onHeadlineClick),
            )
            // The top padding separates the list from the headline; every other argument is passed
            // through unchanged.
            MPTeaserWidgetList(
                headline = headline,
                widthFraction = widthFraction,
                state = state,
                widgets = widgets,
                key = key,
                rowPosition = rowPosition,
                userScrollEnabled = userScrollEnabled,
                rowId = rowId,
                onTeaserLongClick = onTeaserLongClick,
                onTeaserClick = onTeaserClick,
                onTeaserTrack = onTeaserTrack,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.teaser_row_section_title_margin_bottom)
                ),
                height = height,
                content = content,
            )
        }
    }
}

@Composable
private fun MPTeaserWidgetList(
    headline: String,
    widthFraction: Float,
    state: LazyListState,
    widgets: ImmutableList<TeaserData>,
    key: ((Int, TeaserData) -> Any)?,
    rowPosition: Int,
    userScrollEnabled: Boolean,
    rowId: String,
    onTeaserLongClick: (TeaserData) -> Unit,
    onTeaserClick: (TeaserData) -> Unit,
    onTeaserTrack: (TeaserTrackInfo) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp? = null,
    content: @Composable MPTeaserWidgetScope<TeaserData>.() -> Unit,
) {
    // The height is only written while it is still 0, so the first non-zero measured height stays
    // fixed even if the row later changes size.
    var rowHeight by remember { mutableIntStateOf(0) }
    // The offset is updated on every layout pass, so the visibility check follows the row as its
    // parent scrolls vertically.
    var rowOffset by remember { mutableStateOf<Offset?>(null) }

    val margin = dimensionResource(id = de.elletec.plus.ui.mobile.common.R.dimen.margin_horizontal)
    val gutter = dimensionResource(id = de.elletec.plus.ui.mobile.common.R.dimen.gutter_column)
    // Every item gets the same width, derived from the fraction, the horizontal margin and the
    // gutter between items.
    val teaserWidth = calculateWidgetWidth(widthFraction, margin, gutter)

    // A single interaction source is remembered here and shared by all items in the row.
    val interactionSource = remember { MutableInteractionSource() }

    val teaserRowModifier = modifier
        .onGloballyPositioned { coordinates ->
            if (rowHeight == 0) {
                rowHeight = coordinates.size.height
            }
            rowOffset = coordinates.positionInRoot()
        }

    // Both height branches below build the same LazyRow through this lambda and differ only in the
    // modifier they pass.
    val lazyRowContent: @Composable (Modifier) -> Unit = { lazyRowModifier ->
        LazyRow(
            modifier = lazyRowModifier,
            state = state,
            contentPadding = PaddingValues(horizontal = margin),
            horizontalArrangement = Arrangement.spacedBy(gutter),
            userScrollEnabled = userScrollEnabled,
        ) {
            // The default key joins the widget id and its index, so two widgets with the same id
            // still get distinct keys.
            itemsIndexed(
                items = widgets,
                key = key,
            ) { index, widget ->
                content(
                    MPTeaserWidgetScope(
                        widget,
                        teaserWidth,
                        interactionSource,
                        { clickedWidget ->
                            onTeaserClick(clickedWidget)
                            // Tracking runs after onTeaserClick and uses the widget and index
                            // captured for this item as the widget position.
                            onTeaserTrack(
                                TeaserTrackInfo(
                                    teaserTrackEvent = TeaserTrackEvent.CLICKED,
                                    teaserData = widget,
                                    teaserRowHeadline = headline,
                                    rowPosition = rowPosition,
                                    rowId = rowId,
                                    widgetPosition = index
                                )
                            )
                        },
                        onTeaserLongClick,
                    )
                )
            }
        }
    }

    // Without a fixed height the row is as high as its highest widget
    height?.let {
        // With an explicit height the row skips the measuring pass entirely.
        lazyRowContent(teaserRowModifier.height(it))
    } ?: SubcomposeLayout(
        modifier = teaserRowModifier,
    ) { constraints ->
        val maxRowHeight = calculateMaxRowHeightInDp(
            widgets = widgets,
            teaserWidth = teaserWidth,
            constraints = constraints,
            content = content
        )
        // The Height slot has already composed and measured every widget; the real LazyRow is then
        // composed in its own slot at that tallest height, so shorter widgets do not shrink the
        // row.
        val contentPlaceable = subcompose(SlotsEnum.Content) {
            lazyRowContent(Modifier.height(maxRowHeight))
        }.first().measure(constraints)
        // The layout takes exactly the size of the measured LazyRow and places it at the origin.
        layout(
            contentPlaceable.width,
            contentPlaceable.height
        ) {
            contentPlaceable.placeRelative(0, 0)
        }
    }

    // The captured offset and height feed the view tracking; both start as null and 0 until the
    // first layout pass.
    MPWidgetViewedSideEffect(
        headline = headline,
        widgets = widgets,
        state = state,
        rowCoordinates = rowOffset,
        rowHeight = rowHeight,
        rowPosition = rowPosition,
        rowId = rowId,
        onTeaserTrack = onTeaserTrack
    )
}

@Composable
fun MPWidgetViewedSideEffect(
    headline: String,
    widgets: ImmutableList<TeaserData>,
    state: LazyListState,
    rowCoordinates: Offset?,
    rowHeight: Int,
    rowPosition: Int,
    rowId: String,
    onTeaserTrack: (TeaserTrackInfo) -> Unit,
) {
    // This plain remembered list is not observable state; it survives recompositions and keeps the
    // keys already reported, so each key is tracked at most once while this composable stays in
    // the composition.
    val viewedWidgetIds = remember { ArrayList<String>() }
    var isRowVisible by remember { mutableStateOf(false) }
    // Visibility is recomputed on every recomposition. Because it is an effect key, any change
    // restarts the collection below with the new value.
    isRowVisible = isRowVisibleOnScreen(rowCoordinates, rowHeight)
    LaunchedEffect(key1 = state, isRowVisible, onTeaserTrack) {
        // Each visible item is reduced to its key string and its index. Keys already reported are
        // filtered out, unchanged lists are dropped, and a list is only handled after it has
        // stayed the same for one second.
        snapshotFlow { state.visibleItems(50f).map { it.key.toString() to it.index } }
            .mapLatest { list -> list.filter { !viewedWidgetIds.contains(it.first) } }
            .distinctUntilChanged()
            .debounce(1000L)
            .collect { list ->
                list.map { (item, index) ->
                    widgets.getOrNull(index)?.let { widget ->
                        if (isRowVisible) {
                            // The widget is looked up by index in widgets, and indices outside the
                            // list are skipped. While the row is not visible nothing is reported
                            // or recorded, so those items can still be reported later.
                            onTeaserTrack(
                                TeaserTrackInfo(
                                    teaserTrackEvent = TeaserTrackEvent.VIEWED,
                                    teaserData = widget,
                                    teaserRowHeadline = headline,
                                    rowPosition = rowPosition,
                                    rowId = rowId,
                                    widgetPosition = index
                                )
                            )
                            // The key is recorded only after reporting, so a later emission
                            // filters this item out.
                            viewedWidgetIds.add(item)
                        }
                    }
                }
            }
    }
}

/**
 * Returns the height of the tallest widget, in Dp, when each widget is measured against the
 * incoming constraints.
 */
private fun SubcomposeMeasureScope.calculateMaxRowHeightInDp(
    widgets: ImmutableList<TeaserData>,
    teaserWidth: Dp,
    constraints: Constraints,
    content: @Composable MPTeaserWidgetScope<TeaserData>.() -> Unit,
): Dp {
    // Every widget is composed eagerly here with no-op click handlers and a fresh interaction
    // source, only so it can be measured; none of it is placed.
    val measurables = subcompose(SlotsEnum.Height) {
        widgets.map { widget ->
            content(
                MPTeaserWidgetScope(
                    widget,
                    teaserWidth,
                    MutableInteractionSource(),
                    {},
                    {},
                    Modifier,
                )
            )
        }
    }
    // Pixel heights are converted to Dp before taking the maximum; for example, 300 px and 420 px
    // at density 2 give 210.dp. An empty list yields 0.dp.
    return measurables.map { it.measure(constraints).height.toDp() }.maxOrNull() ?: 0.dp
}
