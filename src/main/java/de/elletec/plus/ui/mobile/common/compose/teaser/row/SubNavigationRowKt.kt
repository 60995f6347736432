/*
 * Draws a horizontally scrolling row of sub-navigation chips whose sizes, paddings, corner radius
 * and text style are chosen from the current design-token breakpoint. SubNavigationRowView lays
 * the items out in a LazyRow driven by a caller-owned LazyListState, and SubNavigationItemView
 * draws each chip. A click calls the click callback first and then reports a trackable teaser
 * built from the chip's index. The row stores its own root position whenever it is positioned, so
 * that lazyListItemViewedSideEffect can report items that come into view through
 * onItemIndexClicked.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.WatchSubNavigationItemInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.lazyListItemViewedSideEffect
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.common.compose.util.toPx
import de.elletec.plus.ui.mobile.common.recycler.watch.SubNavigationItem
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun SubNavigationItemView(
	item: SubNavigationItem,
	index: Int,
	onItemClicked: (SubNavigationItem) -> Unit,
	onTrackableTeaserEventListener: (trackableTeaser: TrackableTeaser) -> Unit,
	modifier: Modifier = Modifier
) {
	// Every size, shape and style in the chip is picked from this breakpoint. Where only some
	// breakpoints are given, such as xxs and lg, pickByBreakpoint decides which value applies to
	// the breakpoints in between.
	val breakpoint = localBreakpoint.current.breakpoint
	val textColor = colorResource(R.color.onUiHighlightHighEmphasis)
	val backgroundColor = colorResource(R.color.uiHighlight)
	// The corner radius comes from the radiiSm dimension at xxs and from radiiMd at lg.
	val backgroundShape = RoundedCornerShape(
		dimensionResource(
			breakpoint.pickByBreakpoint(
				xxs = R.dimen.radiiSm,
				lg = R.dimen.radiiMd
			)
		)
	)

	Box(modifier = modifier) {
		// The interaction source is remembered so that it survives recomposition and the ripple
		// keeps following presses that are already in progress.
		val interactionSource = remember { MutableInteractionSource() }
		val rippleIndication = ripple(
			color = RtlTheme.colors.specialAlwaysLightOverlayHigh
		)

		// clip comes before background and clickable, so both the fill and the ripple are bounded
		// by the rounded shape. The minimum width grows from 138dp to 154dp to 218dp across the
		// breakpoints.
		Box(modifier = Modifier
			.widthIn(
				min = breakpoint.pickByBreakpoint(
					xxs = 138.dp,
					sm = 154.dp,
					lg = 218.dp
				)
			)
			.clip(backgroundShape)
			.background(backgroundColor)
			.clickable(
				interactionSource = interactionSource,
				indication = rippleIndication
			) { ->
				onItemClicked(item)
				// The tracking event is sent after the click callback. It uses the index that the
				// LazyRow passes in, so the reported position is the chip's place in the list.
				onTrackableTeaserEventListener(item.toTrackableTeaser(index))
			}
		) {
			Row(
				modifier = Modifier.padding(
					horizontal = breakpoint.pickByBreakpoint(
						xxs = 12.dp,
						sm = 20.dp,
						lg = 32.dp
					),
					vertical = breakpoint.pickByBreakpoint(
						xxs = 8.dp,
						lg = 12.dp
					)
				),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// A null contentDescription keeps the icon out of accessibility, so the label text
				// alone carries the meaning. The icon and its tint both come from the item's info.
				Icon(
					painter = painterResource(item.info.icon),
					contentDescription = null,
					modifier = Modifier
						.padding(
							end = breakpoint.pickByBreakpoint(
								xxs = 4.dp,
								lg = 8.dp
							)
						)
						.size(
							breakpoint.pickByBreakpoint(
								xxs = 16.dp,
								lg = 24.dp
							)
						),
					tint = colorResource(item.info.colorRes)
				)

				// The text is styled as titleSmall at xxs and titleMedium at lg, through
				// selectBreakpointStyle.
				Text(
					text = item.label,
					color = textColor,
					style = LocalRtlTypography.current.selectBreakpointStyle(breakpoint),
				)
			}
		}
	}
}

/**
 * Both the click callback and the tracking listener are passed through to every chip.
 * onItemIndexClicked, despite its name, receives view events rather than clicks.
 */
@Composable
internal fun SubNavigationRowView(
	items: ImmutableList<SubNavigationItem>,
	lazyListState: LazyListState,
	onItemClicked: (SubNavigationItem) -> Unit,
	onItemIndexClicked: (TrackableTeaser) -> Unit,
	onTrackableTeaserEventListener: (trackableTeaser: TrackableTeaser) -> Unit,
	modifier: Modifier = Modifier,
	// By default an item is keyed by its id followed by its position
	itemKeyProvider: ((itemIndex: Int, item: SubNavigationItem) -> Any)? = { index, item -> item.itemId + index }
) {
	val breakpoint = localBreakpoint.current.breakpoint
	// This stays null until the first positioning, so the view side effect receives a null
	// viewport offset before that happens.
	var itemsColumnPosition by remember { mutableStateOf<Offset?>(null) }

	// The row is 48dp high at every breakpoint. The same height, converted to pixels, is also used
	// as the paddingStart for view tracking.
	val height = breakpoint.pickByBreakpoint(xxs = 48.dp)
	val itemSpacing = breakpoint.pickByBreakpoint(
		xxs = 8.dp,
		sm = 12.dp
	)
	val itemHorizontalPadding = dimensionResource(R.dimen.margin_horizontal)

	// Any modifier supplied by the caller is applied before the fixed height and the position
	// listener.
	val rowModifier = modifier
		.height(height)
		.onGloballyPositioned { lc -> itemsColumnPosition = lc.positionInRoot() }

	val rowPaddingValues = PaddingValues(
		horizontal = itemHorizontalPadding
	)

	val rowArrangement = Arrangement.spacedBy(itemSpacing)

	LazyRow(
		modifier = rowModifier,
		state = lazyListState,
		contentPadding = rowPaddingValues,
		horizontalArrangement = rowArrangement
	) {
		// If the caller passes a null itemKeyProvider, LazyRow falls back to keys based on
		// position. The same provider is handed to the view tracking, so both use the same keys.
		itemsIndexed(
			items = items,
			key = itemKeyProvider
		) { index, item ->
			SubNavigationItemView(
				item = item,
				index = index,
				onItemClicked = onItemClicked,
				onTrackableTeaserEventListener = onTrackableTeaserEventListener,
				modifier = Modifier.fillMaxHeight()
			)
		}
	}

	// The index for a viewed item is found with items.indexOf, which returns the first equal item.
	// Two equal items would therefore both be reported with the first one's position.
	lazyListItemViewedSideEffect(
		items = items,
		itemKeyProvider = itemKeyProvider,
		lazyListState = lazyListState,
		viewportTopLeftOffset = itemsColumnPosition,
		paddingStart = height.toPx(),
		onItemViewed = { itemViewed -> onItemIndexClicked.invoke(itemViewed.toTrackableTeaser(items.indexOf(itemViewed))) }
	)
}

/**
 * The preview resolves the breakpoint from the current Context, because the chip reads
 * localBreakpoint and needs it provided.
 */
@Composable
private fun SubNavigationItemTypesPreview(info: WatchSubNavigationItemInfo) {
	CompositionLocalProvider(
		localBreakpoint provides resolveBreakpoint(LocalContext.current)
	) {
		SubNavigationItemView(
			item = info.toPreviewItem(),
			index = 0,
			onItemClicked = {},
			onTrackableTeaserEventListener = {}
		)
	}
}

/**
 * This function is Composable only so that it can read LocalContext. The teaser set it builds is
 * fixed, with position 0.
 */
@Composable
private fun WatchSubNavigationItemInfo.toPreviewItem(): SubNavigationItem {
	return SubNavigationItem(
		info = this,
		trackableTeaserSet = TrackableTeaserSet("id", position = 0, name = "name"),
		context = LocalContext.current
	)
}

/**
 * Returns titleSmall at xxs and titleMedium at lg. Breakpoints in between are resolved by
 * pickByBreakpoint.
 */
private fun RtlTypography.selectBreakpointStyle(breakpoint: DesignTokenBreakpoint): TextStyle {
	return breakpoint.pickByBreakpoint(
		xxs = titleSmall,
		lg = titleMedium
	)
}
