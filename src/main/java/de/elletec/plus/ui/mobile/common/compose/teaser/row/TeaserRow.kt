/*
 * Lays out a horizontally scrolling row of teaser widgets under a headline and reports clicks and
 * views to a tracking listener. TeaserRow provides the resolved breakpoint, draws the headline and
 * hands over to TeaserWidgetList. TeaserWidgetList sizes each widget from a column count through
 * calculateWidgetWidth and builds a LazyRow. Without an explicit height, a SubcomposeLayout first
 * composes every widget just to measure the tallest, then composes the LazyRow at that height. The
 * row's first nonzero width, its latest root position and the list state go to
 * WidgetViewedSideEffect, whose viewed teasers are forwarded to the listener.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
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
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.WidgetViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserRowHeadline
import de.elletec.plus.ui.mobile.common.compose.util.onVisibilityChanged
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/**
 * Composes every widget in the Height slot with a throwaway interaction source and no-op click
 * handlers. It measures each resulting node against the row's constraints and returns the largest
 * height in Dp. These nodes are measured but never placed, and an empty widget list yields 0.dp.
 * All widgets are composed, not only visible ones.
 */
private fun SubcomposeMeasureScope.calculateMaxRowHeightInDp(
    widgets: ImmutableList<TeaserWidget>,
    widgetWidth: Dp,
    constraints: Constraints,
    content: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit,
): Dp =
    subcompose(SlotsEnum.Height) {
            widgets.map { widget ->
                TeaserWidgetScope(
                        widget,
                        widgetWidth,
                        MutableInteractionSource(),
                        {},
                        {},
                        Modifier,
                    )
                    .content()
            }
        }
        .map { it.measure(constraints).height.toDp() }
        .maxOrNull()
        ?: 0.dp

/**
 * Forwards the whole column count as a Float, so a whole number keeps margins on both sides.
 */
@Composable
fun calculateWidgetWidth(
    columns: Int,
    marginHorizontal: Dp = dimensionResource(R.dimen.margin_horizontal),
    gutter: Dp = dimensionResource(R.dimen.gutter_column),
): Dp = calculateWidgetWidth(columns.toFloat(), marginHorizontal, gutter)

@Composable
fun calculateWidgetWidth(
    columns: Float,
    marginHorizontal: Dp = dimensionResource(R.dimen.margin_horizontal),
    gutter: Dp = dimensionResource(R.dimen.gutter_column),
): Dp {
    // Based on the configuration's screen width, not the row's measured width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Keyed on all four inputs, so a change in any of them rebuilds the derived value; otherwise
    // it is reused across recompositions.
    val widgetWidth by remember(screenWidth, columns, marginHorizontal, gutter) {
        derivedStateOf {
            widgetWidthDp(
                screenWidth = screenWidth,
                columns = columns,
                marginHorizontal = marginHorizontal,
                gutter = gutter,
            )
        }
    }
    return widgetWidth
}

private fun widgetWidthDp(
    screenWidth: Dp,
    columns: Float,
    marginHorizontal: Dp,
    gutter: Dp,
): Dp {
    // Gutters sit between columns, so there is one fewer than the rounded column count. With
    // screen 360dp, margin 16dp and gutter 8dp, 2 columns give gutters 8 and margins 32, so (360 -
    // 8 - 32) / 2 = 160dp. With 2.5 columns, roundToInt gives 3, so gutters 16 and margins 16,
    // giving (360 - 16 - 16) / 2.5 = 131.2dp; 2.5 widths plus both gutters and the leading margin
    // fill exactly 360dp.
    val gutters = gutter * (columns.roundToInt() - 1)
    // Whole column counts keep the margin on both sides, fractional ones only on the leading side
    val margins = marginHorizontal * (if (columns % 1.0 == 0.0) 2 else 1)

    return ((screenWidth - gutters) - margins) / columns
}

/**
 * widgetWidth is a column count, not a Dp value, and may be fractional. The resolved breakpoint is
 * provided to everything composed inside, including the content lambda.
 */
@Composable
fun TeaserRow(
    headline: String,
    widgetWidth: Float,
    widgets: ImmutableList<TeaserWidget>,
    rowId: String,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    onHeadlineClick: () -> Unit,
    onTeaserLongClick: (TeaserWidget) -> Unit,
    onTeaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
    widgetKey: (index: Int, TeaserWidget) -> Any = { index, teaser -> "${teaser.id}_$index" },
    height: Dp? = null,
    showDivider: Boolean = false,
    contentType: (index: Int, TeaserWidget) -> Any? = { _, _ -> null },
    listState: LazyListState = rememberLazyListState(),
    userScrollEnabled: Boolean = true,
    content: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit,
) {
    val breakPoint = resolveBreakpoint(LocalContext.current)
    CompositionLocalProvider(localBreakpoint provides breakPoint) {
        Column(modifier = modifier) {
            val onHeadlineClickSource = remember { MutableInteractionSource() }
            // The headline is clickable, with a ripple, only when showDivider is true; otherwise
            // onHeadlineClick never fires.
            TeaserRowHeadline(
                headline,
                showDivider,
                Modifier.padding(horizontal = dimensionResource(R.dimen.margin_horizontal))
                    .clickable(
                        interactionSource = onHeadlineClickSource,
                        indication = if (showDivider) ripple() else null,
                        enabled = showDivider,
                        onClick = onHeadlineClick,
                    ),
            )
            TeaserWidgetList(
                headline = headline,
                widgetWidth = widgetWidth,
                listState = listState,
                widgets = widgets,
                rowId = rowId,
                widgetKey = widgetKey,
                rowIndex = rowIndex,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
                trackableTeaserBuilder = trackableTeaserBuilder,
                onTeaserLongClick = onTeaserLongClick,
                onTeaserClick = onTeaserClick,
                modifier =
                    Modifier.padding(
                        top = dimensionResource(id = R.dimen.teaser_row_section_title_margin_bottom)
                    ),
                height = height,
                userScrollEnabled = userScrollEnabled,
                contentType = contentType,
                content = content,
            )
        }
    }
}

/**
 * Forwards every argument unchanged except the column count, which is converted to Float.
 */
@Composable
fun TeaserRow(
    headline: String,
    widgetWidth: Int,
    widgets: ImmutableList<TeaserWidget>,
    rowId: String,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    onHeadlineClick: () -> Unit,
    onTeaserLongClick: (TeaserWidget) -> Unit,
    onTeaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
    widgetKey: (index: Int, TeaserWidget) -> Any = { index, teaser -> "${teaser.id}_$index" },
    height: Dp? = null,
    showDivider: Boolean = false,
    contentType: (index: Int, TeaserWidget) -> Any? = { _, _ -> null },
    listState: LazyListState = rememberLazyListState(),
    userScrollEnabled: Boolean = true,
    content: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit,
) =
    TeaserRow(
        headline,
        widgetWidth.toFloat(),
        widgets,
        rowId,
        rowIndex,
        onTrackableTeaserEventListener,
        trackableTeaserBuilder,
        onHeadlineClick,
        onTeaserLongClick,
        onTeaserClick,
        modifier,
        widgetKey,
        height,
        showDivider,
        contentType,
        listState,
        userScrollEnabled,
        content,
    )

@Composable
private fun TeaserWidgetList(
    headline: String,
    widgetWidth: Float,
    listState: LazyListState,
    widgets: ImmutableList<TeaserWidget>,
    rowId: String,
    widgetKey: (index: Int, TeaserWidget) -> Any,
    rowIndex: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    onTeaserLongClick: (TeaserWidget) -> Unit,
    onTeaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp? = null,
    userScrollEnabled: Boolean = true,
    contentType: (index: Int, TeaserWidget) -> Any? = { _, _ -> null },
    content: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit,
) {
    // Only the first nonzero width is stored, and later layout passes leave it as is. rowOffset
    // below is overwritten on every placement.
    var rowWidth by remember { mutableIntStateOf(0) }
    var rowOffset by remember { mutableStateOf<Offset?>(null) }
    val marginHorizontal = dimensionResource(id = R.dimen.margin_horizontal)
    val gutter = dimensionResource(R.dimen.gutter_column)
    val width = calculateWidgetWidth(widgetWidth, marginHorizontal, gutter)
    // One interaction source shared by every item in the row.
    val onTeaserClickSource = remember { MutableInteractionSource() }

    val rowModifier =
        modifier.onGloballyPositioned { coordinates ->
            if (rowWidth == 0) {
                rowWidth = coordinates.size.width
            }
            rowOffset = coordinates.positionInRoot()
        }

    val lazyRowContent =
        @Composable { lazyRowModifier: Modifier ->
            var isRowInView by remember { mutableStateOf(true) }
            LazyRow(
                modifier =
                    lazyRowModifier.onVisibilityChanged(Orientation.Horizontal) {
                        isRowInView = it
                    },
                state = listState,
                contentPadding = PaddingValues(horizontal = marginHorizontal),
                horizontalArrangement = Arrangement.spacedBy(gutter),
                userScrollEnabled = userScrollEnabled,
            ) {
                itemsIndexed(widgets, key = widgetKey, contentType = contentType) { index, widget ->
                    TeaserWidgetScope(
                            widget,
                            width,
                            onTeaserClickSource,
                            { clickedWidget: TeaserWidget ->
                                onTeaserClick(clickedWidget)
                                // Runs after the caller's click handler. The teaser set carries
                                // the row id, the row's position and the headline, and index is
                                // the item's position inside the row. onTeaserClicked is called
                                // only when a teaser is built, not when the result is null.
                                trackableTeaserBuilder
                                    .buildTeaser(
                                        clickedWidget,
                                        TrackableTeaserSet(id = rowId, position = rowIndex, name = headline),
                                        index,
                                    )
                                    ?.let { onTrackableTeaserEventListener.onTeaserClicked(it) }
                            },
                            onTeaserLongClick,
                        )
                        .content()
                }
            }
            // Keyed on visibility, so it restarts on each change. When the row leaves view, the
            // list jumps back to its first item, so it reappears scrolled to the start.
            LaunchedEffect(isRowInView) {
                if (!isRowInView) {
                    listState.scrollToItem(0)
                }
            }
        }

    // A given height goes straight onto the LazyRow and skips the measuring pass.
    height?.let { lazyRowContent(rowModifier.height(it)) }
        // Without a fixed height the row takes the height of its tallest teaser
        ?: SubcomposeLayout(modifier = rowModifier) { constraints ->
            val maxHeight =
                calculateMaxRowHeightInDp(
                    widgets = widgets,
                    widgetWidth = width,
                    constraints = constraints,
                    content = content,
                )

            // The Content slot composes the LazyRow at the tallest widget's height. first() takes
            // its single layout node, which is measured with the incoming constraints and placed
            // at the origin.
            val contentPlaceable =
                subcompose(SlotsEnum.Content) { lazyRowContent(Modifier.height(maxHeight)) }
                    .first()
                    .measure(constraints)
            layout(contentPlaceable.measuredWidth, contentPlaceable.measuredHeight) {
                contentPlaceable.placeRelative(x = 0, y = 0)
            }
        }

    // Gets the row offset and captured width along with the widgets, key function and list state,
    // and forwards each teaser it reports to onTeaserViewed.
    WidgetViewedSideEffect(
        headline,
        widgets,
        widgetKey,
        listState,
        rowOffset,
        rowWidth,
        rowIndex,
        rowId,
        trackableTeaserBuilder,
    ) { teaser ->
        onTrackableTeaserEventListener.onTeaserViewed(teaser)
    }
}
