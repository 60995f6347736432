/*
 * Shows a vertical wheel picker: a snapping LazyColumn sized to a fixed number of rows, with an
 * invisible row above and below the real items and a gradient mask fading its edges. Every row
 * reports its measured height into one shared state, and that state sets the list height. A flow
 * of the first visible index, offset by the top spacer, picks the item in the middle row and
 * pushes it into the caller's SelectedPickerItem. On start the list scrolls to the item whose id
 * matches initialData, or else to initialIndex.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

@OptIn(FlowPreview::class, ExperimentalFoundationApi::class)
@Composable
fun Picker(
  items: ImmutableList<PickerItemData<*>>,
  modifier: Modifier = Modifier,
  itemPadding: Modifier = Modifier,
  state: SelectedPickerItem<PickerItemData<*>> = rememberPickerState(),
  initialData: PickerItemData<*>? = null,
  initialIndex: Int = 0,
  visibleItems: Int = 3,
) {
  val listState = rememberLazyListState(initialIndex)
  val fling = rememberSnapFlingBehavior(listState)
  // Default item height in pixels until the actual height is measured in onSizeChanged
  val itemHeightPixels = remember { mutableStateOf(100) }
  // The height is converted to a plain dp float, then turned back into Dp and multiplied by
  // visibleItems; for example, 48 px rows at density 2 give 24 dp, so 3 rows give a 72 dp list.
  val itemHeightDp = pixelsToDp(itemHeightPixels.value)
  // The gradient is opaque only around the center row, so the rows above and below fade out toward
  // the edges.
  val gradientBrush = remember {
    Brush.verticalGradient(
      .0f to Color.Transparent,
      .5f to Color.Black,
      1f to Color.Transparent,
    )
  }

  // The effect is keyed on items, so the collector restarts with a new list. distinctUntilChanged
  // skips repeated reads that resolve to the same item. With 3 visible rows, first visible
  // position k leaves list position k+1 in the middle, which is items[k] because of the top
  // spacer.
  LaunchedEffect(items) {
    snapshotFlow { listState.firstVisibleItemIndex }
      .mapNotNull { items.getPickerItem(it) }
      .distinctUntilChanged()
      .collect { state.setSelectedItem(it) }
  }

  // container: picker
  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center,
  ) {
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .height(itemHeightDp.dp * visibleItems)
        .withGradientOverlay(gradientBrush),
      state = listState,
      horizontalAlignment = Alignment.CenterHorizontally,
      flingBehavior = fling,
    ) {
      addItems(
        items = items,
        itemModifier = itemPadding,
        itemHeightPixels = itemHeightPixels,
      )
    }

    // LaunchedEffect returns Unit, so the elvis branch runs only when initialData or its id is
    // null.
    initialData?.id?.let { initialItemId ->
      LaunchedEffect(initialItemId) {
        val itemIndex = items.indexOfFirst { it.id == initialItemId }
        // If no item has that id, indexOfFirst gives -1 and the list keeps its current position.
        if (itemIndex >= 0) {
          // Scrolling list position i to the top puts items[i] in the middle row, again because of
          // the top spacer.
          listState.scrollToItem(itemIndex)
        }
      }
    } ?: LaunchedEffect(items) { listState.scrollToItem(initialIndex) }
  }
}

private fun LazyListScope.addItems(
  items: ImmutableList<PickerItemData<*>>,
  itemModifier: Modifier,
  itemHeightPixels: MutableState<Int>,
) {
  // Invisible top item
  item {
    // A single space gives the spacer the same line height as a real row. All rows write to the
    // one height state, so the last row measured sets the height.
    PickerItem(
      text = " ",
      modifier = Modifier
        .onSizeChanged {
          itemHeightPixels.value = it.height
        }
        .then(itemModifier),
    )
  }

  // The keys join id and label, and they must be unique within the list, as LazyColumn requires.
  items(
    items,
    key = { item ->
      item.id + item.label
    },
  ) { item ->
    PickerItem(
      text = item.label,
      modifier = Modifier
        .onSizeChanged {
          itemHeightPixels.value = it.height
        }
        .then(itemModifier),
    )
  }

  // Invisible bottom item
  item {
    PickerItem(
      text = " ",
      modifier = Modifier
        .onSizeChanged {
          itemHeightPixels.value = it.height
        }
        .then(itemModifier),
    )
  }
}

/**
 * This is composable because it reads LocalDensity.
 */
@Composable
private fun pixelsToDp(itemHeightPixels: Int) =
  with( LocalDensity.current) { itemHeightPixels.toDp().value }

private fun Modifier.withGradientOverlay(gradient: Brush): Modifier {
  // Offscreen compositing draws the list into its own layer, so the DstIn mask clears only the
  // list's pixels and not whatever lies behind it.
  return this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent { drawGradient(gradient, this) }
}

// Uses the gradient as an alpha mask over the drawn content
private fun drawGradient(brush: Brush, scope: ContentDrawScope) {
  scope.drawContent()
  // The mask is drawn after the content because DstIn acts on pixels that are already in the
  // layer.
  scope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
}

/**
 * Any index outside items returns null, which mapNotNull then drops.
 */
private fun ImmutableList<PickerItemData<*>>.getPickerItem(index: Int): PickerItemData<*>? = getOrNull(index)

/**
 * remember keeps one SelectedPickerItem per call site across recompositions.
 */
@Composable
fun rememberPickerState(): SelectedPickerItem<PickerItemData<*>> = remember { SelectedPickerItem() }

@Composable
fun PickerItem(text: String, modifier: Modifier = Modifier) {
  // One line with an ellipsis keeps every row the same height, which the shared height state
  // relies on.
  Text(
    modifier = modifier,
    text = text,
    overflow = TextOverflow.Ellipsis,
    color = RtlTheme.colors.onBackgroundHighEmphasis,
    maxLines = 1,
    style = LocalRtlTypography.current.bodyLarge,
  )
}
