/*
 * Shows a horizontal lazy row of equally sized clickable cards and keeps the selected card in
 * view. Card width comes from a column count chosen by the current breakpoint, and each card's
 * content is drawn by the caller's itemContent. After each layout the row records its position in
 * the root, and that position, the list state and the keys feed a view-tracking side effect that
 * reports items through onItemView. Clicks report the item and its index through onItemClick.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.lazyListItemViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.util.contentFullyVisible
import de.elletec.plus.ui.common.compose.util.toPx
import de.elletec.plus.ui.mobile.watch.livetv.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun <T> ItemSelectionRow(
    items: ImmutableList<T>,
    selectedItem: T?,
    onItemClick: (index: Int, item: T) -> Unit,
    onItemView: (index: Int, item: T) -> Unit,
    itemContent: @Composable (item: T) -> Unit,
    key: (index: Int, item: T) -> Any,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true
) {
    val lazyListState = rememberLazyListState()
    // indexOf gives -1 when selectedItem is null or not in the list; with equal duplicates it
    // gives the first match.
    val selectedItemIndex = items.indexOf(selectedItem)
    // Stays null until the row's first layout.
    val lazyRowItemOffset = remember { mutableStateOf<Offset?>(null) }
    // The column count picks the card width: 2 on xxs, 4 on md, 5 on lg and 6 on xl, passed to
    // calculateWidgetWidth.
    val listWidth = calculateWidgetWidth(
        columns = localBreakpoint.current.breakpoint.pickByBreakpoint(
            xxs = 2,
            md = 4,
            lg = 5,
            xl = 6
        )
    )

    // Runs again only when the selected index changes, so scrolling by hand does not pull the row
    // back.
    LaunchedEffect(selectedItemIndex) {
        if (selectedItemIndex != -1) {
            // Scrolls only when the selected card is not already fully on screen.
            if (!lazyListState.contentFullyVisible(selectedItemIndex)) {
                lazyListState.animateScrollToItem(selectedItemIndex)
            }
        }
    }

    LazyRow(
        modifier = modifier.onGloballyPositioned {
            // Updated on every layout pass, which lets the tracking below use the row's current
            // place on screen.
            lazyRowItemOffset.value = it.positionInRoot()
        },
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_horizontal)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.gutter_column)),
        userScrollEnabled = userScrollEnabled,
    ) {
        // Keys come from the caller's key lambda; LazyRow needs each key to be unique within the
        // row.
        items(
            count = items.size,
            key = { key(it, items[it]) },
        ) { index ->
            val item = items[index]

            // The aspect ratio sets the height from the width, so a 160dp card is 60dp tall.
            Box(modifier = Modifier
                .width(listWidth)
                .aspectRatio(2.6666667f)
                .clip(RtlShapes.medium)
                .clickable {
                    onItemClick(index, item)
                },
                contentAlignment = Alignment.TopStart) {
                itemContent(item)
            }
        }
    }

    // This is listWidth divided by the aspect ratio, so 160dp gives 60dp, converted to pixels for
    // paddingStart.
    val itemWidth = listWidth / 2.6666667F
    lazyListItemViewedSideEffect(
        items = items.toImmutableList(),
        itemKeyProvider = key,
        lazyListState = lazyListState,
        viewportTopLeftOffset = lazyRowItemOffset.value,
        paddingStart = itemWidth.toPx()
    ) { item ->
        onItemView(items.indexOf(item), item)
    }
}

@Preview
@Composable
private fun ItemSelectionRowPreview(items: ImmutableList<String>) {
    // Provides the breakpoint that ItemSelectionRow reads through localBreakpoint.
    CompositionLocalProvider(
        localBreakpoint provides resolveBreakpoint(LocalContext.current)
    ) {
        ItemSelectionRow(
            items = items,
            selectedItem = items.first(),
            onItemClick = { _, _ -> },
            onItemView = { _, _ -> },
            itemContent = { any -> },
            key = { int, any -> "$any$int" }
        )
    }
}
