/*
 * Builds ten sample stations during composition and renders them through StationListRow on a dark
 * gray background, with a click handler that does nothing and a fixed TrackableTeaserSet. A
 * second, private lambda resolves a breakpoint from the current context and supplies it through
 * localBreakpoint before composing the first lambda.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

import kotlinx.collections.immutable.toImmutableList

object ComposableSingletonsStationListRow {

    /**
     * Matches the shape of the onStationClicked callback and has an empty body, so clicks on this
     * row have no effect.
     */
    private fun ignoreStation(station: StationListItem.Station) {

    }

    val stationListLambda = @Composable {
        // Each index from 1 to 10 becomes one station. All of them share the id stationName, and
        // each logo URL is its index as text ("1" through "10"). Only index 2 is flagged active,
        // so exactly one of the ten is active.
        val stations = (1..10)
            .map {
                StationListItem.Station(
                    liveTvStation = LiveTvStation(
                        id = "stationName",
                        logoUrl = it.toString(),
                        mediaTier = MediaTier.PREMIUM,
                        chatGroupId = 0,
                        channelType = ChannelType.BROADCAST,
                        heartbeatIdentifier = "heartbeatIdentifier",
                    ),
                    isAvailable = true,
                    isActive = it == 2,
                )
            }
            .toImmutableList()
        Box(modifier = Modifier.background(Color.DarkGray), contentAlignment = Alignment.TopStart) {
            StationListRow(
                stationList = stations,
                onStationClicked = ::ignoreStation,
                modifier = null,
                trackableTeaserSet = TrackableTeaserSet(
                    id = "teaserSetId",
                    0,
                    trackableUid = "teaserSetName",
                ),
            )
        }
    }

    // Provides the breakpoint resolved from the current context to the station list row
    private val breakpointLambda = @Composable {
        val breakpoint = resolveBreakpoint(context = LocalContext.current)

        // stationListLambda has to compose inside this provider so that StationListRow reads the
        // breakpoint resolved above from localBreakpoint.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            stationListLambda()
        }
    }
}
