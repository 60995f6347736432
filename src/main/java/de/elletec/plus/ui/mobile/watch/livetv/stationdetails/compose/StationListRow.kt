/*
 * Draws a selectable row of live TV station logos and reports clicks and visibility to an optional
 * analytics listener. StationListRow chooses between a skeleton row and a real row by the type of
 * the first list item. For the real row it hands ItemSelectionRow the stations, the highlighted
 * station as the selection, StationListItemView as the cell content, and a key function. Both the
 * click and the view callbacks build their event through createTeaser, so a click and a view of
 * the same cell carry the same position, title, text, set and content.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.compose.StationLogoImage
import de.elletec.plus.ui.common.watch.livetv.extensions.stationId
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.watch.livetv.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun StationListItemView(
    stationId: Int,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Logo theme from dark mode and highlight: dark and highlighted gives LIGHT, dark only gives
    // DARK, highlighted only gives DARK, neither gives LIGHT.
    val isDarkTheme = isSystemInDarkTheme()
    val themeForDesignpool = when {
        isDarkTheme && isHighlighted -> StationLogo.Theme.LIGHT
        isDarkTheme || isHighlighted -> StationLogo.Theme.DARK
        else -> StationLogo.Theme.LIGHT
    }

    // The highlight flag switches the background colour as well as the logo theme.
    val backgroundColor = if (isHighlighted) R.color.uiHighlight else R.color.uiLowContrast
    // Padding is 12dp for the xxs breakpoint and 16dp for lg.
    val verticalPadding = localBreakpoint
        .current
        .breakpoint
        .pickByBreakpoint(xxs = 12.dp, lg = 16.dp)

    Box(
        modifier = modifier.fillMaxSize().background(colorResource(id = backgroundColor)),
    ) {
        // The logo takes 60% of the cell width, is centred, and is drawn unscaled with the theme
        // chosen above.
        StationLogoImage(
            logo = StationLogo(stationId),
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(vertical = verticalPadding)
                .align(Alignment.Center),
            theme = themeForDesignpool,
            scaling = StationLogo.Scaling.NOT_SCALED,
        )
    }
}

@Composable
fun StationListRow(
    stations: ImmutableList<StationListItem>,
    onItemClick: (StationListItem.Station) -> Unit,
    listener: OnTrackableTeaserEventListener?,
    teaserSet: TrackableTeaserSet,
) {
    // first() throws NoSuchElementException on an empty list. Only the first item decides the
    // branch, so a Station first and skeletons later gives a real row with the skeletons filtered
    // out.
    when (stations.first()) {
        is StationListItem.Skeleton -> ItemSelectionSkeletonRow()

        is StationListItem.Station -> {
            val stationList = stations.filterIsInstance<StationListItem.Station>().toImmutableList()
            // Only the first station flagged isHighlighted becomes the selection, and stations
            // flagged after it are drawn unhighlighted. If none is flagged, the selection is null.
            val highlighted = stationList.firstOrNull { it.isHighlighted }
            ItemSelectionRow<StationListItem.Station>(
                items = stationList.toImmutableList(),
                selectedItem = highlighted,
                onItemClick = { position, station -> onStationClicked(onItemClick, listener, teaserSet, position, station) },
                onItemView = { position, station -> onStationVisible(listener, teaserSet, position, station) },
                itemContent = { station ->
                    station.liveTvStation.stationId?.let { stationId ->
                        StationListItemView(
                            stationId = stationId,
                            isHighlighted = station == highlighted,
                        )
                    }
                },
                key = { index, item -> stationKey(index, item) },
            )
        }
    }
}

private fun onStationClicked(
    onItemClick: (StationListItem.Station) -> Unit,
    listener: OnTrackableTeaserEventListener?,
    teaserSet: TrackableTeaserSet,
    position: Int,
    item: StationListItem.Station,
) {
    // The caller's click handler runs before the analytics event. With a null listener, only the
    // handler runs.
    onItemClick.invoke(item)

    listener?.onTeaserClicked(createTeaser(item, position, teaserSet))
}

private fun onStationVisible(
    listener: OnTrackableTeaserEventListener?,
    teaserSet: TrackableTeaserSet,
    position: Int,
    item: StationListItem.Station,
) {
    listener?.onTeaserViewed(createTeaser(item, position, teaserSet))
}

/**
 * Appending the index keeps keys distinct even when two stations share an itemId. For example,
 * itemId "a" at index 2 gives the key "a_2".
 */
private fun stationKey(index: Int, item: StationListItem.Station): Any = "${item.itemId}_$index"

private fun createTeaser(
    item: StationListItem.Station,
    position: Int,
    teaserSet: TrackableTeaserSet,
) = TrackableTeaser(
    position = position,
    title = item.liveTvStation.name,
    text = item.liveTvStation.currentEpg?.title.orEmpty(),
    set = teaserSet,
    content = WatchTrackableContent.Station(Rrn(item.liveTvStation.rrn)),
)
