/*
 * Feeds the given items into CatchUpDateSelectionRow for a preview, using a fixed sample station
 * and a click handler that does nothing.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem

import kotlinx.collections.immutable.ImmutableList

class CatchUpDateSelectionRowPreviewContent(
    private val items: ImmutableList<CatchUpDateSelectionItem>,
) {
    @Composable
    fun renderPreviewContent() {
        // Because the station is non-null, the headline comes from getCatchUpTitle and falls back
        // to the generic label only if that returns null.
        val station =
            LiveTvStation(
                name = "Example TV",
                tenantId = "rrn",
                mediaTier = MediaTier.PREMIUM,
                imageId = 0,
                channelType = ChannelType.BROADCAST,
                heartbeatIdentifier = "heartbeatIdentifier",
            )
        // The empty click lambda is remembered, so the same instance is kept across
        // recompositions.
        CatchUpDateSelectionRow(
            catchUpDateSelectionItems = items,
            station = station,
            onCatchUpDateClick = remember<(CatchUpDateSelectionItem) -> Unit> { {} },
        )
    }
}
