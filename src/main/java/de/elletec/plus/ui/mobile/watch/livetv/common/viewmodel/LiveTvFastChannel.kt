/*
 * Wraps a LiveTvStation and derives its display image, preferring the current programme's image to
 * the station's landscape image; the companion builds a placeholder channel with blank fields.
 */
package de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation

import kotlinx.datetime.Instant

data class LiveTvFastChannel(
    val liveTvStation: LiveTvStation,
) {
    /**
     * Falls back to the landscape image when currentEpg is null or has no imageUrl, and is null
     * when both are missing.
     */
    val imageUrl: String? get() = liveTvStation.currentEpg?.imageUrl ?: liveTvStation.images?.landscapeUrl

    companion object {
        // Placeholder channel shown while the real channels are loading.
        fun createSkeleton(): LiveTvFastChannel {
            // One empty programme serves as both the current and the next item, and because it
            // starts at DISTANT_PAST and ends at DISTANT_FUTURE it spans every instant.
            val emptyProgramItem = EpgItem(
                id = "",
                title = "",
                episodeTitle = null,
                description = "",
                imageUrl = null,
                genres = emptyList(),
                artworkLandscapeUrl = null,
                type = EpgItemType.SERIES,
                start = Instant.DISTANT_PAST,
                end = Instant.DISTANT_FUTURE,
            )
            // The rrn and heartbeat fields are blank and the name is a fixed string; FREE tier,
            // age 0 and the FAST type make this channel take the FAST_CHANNEL branch in
            // LiveTvPlaybackHelper.
            return LiveTvFastChannel(
                liveTvStation = LiveTvStation(
                    rrn = "",
                    name = "skeleton:1",
                    mediaTier = MediaTier.FREE,
                    minAge = 0,
                    channelType = ChannelType.FAST,
                    heartbeatIdentifier = "",
                    currentEpg = emptyProgramItem,
                    nextEpg = emptyProgramItem,
                ),
            )
        }
    }
}
