package de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation

import kotlinx.datetime.Instant

internal data class LiveTvFastChannel(
    val liveTvStation: LiveTvStation,
) {
    /**
     * Prefers the current program's image and falls back to the station image. It is null when
     * neither exists, including when there is no current program.
     */
    val imageUrl: String? get() = liveTvStation.currentProgram?.imageUrl ?: liveTvStation.images?.imageUrl

    companion object {
        // Placeholder channel shown while the real channels are loading.
        fun createSkeleton(): LiveTvFastChannel {
            // The same item serves as both the current and the next program, so the skeleton has
            // no real schedule.
            val emptyProgramItem = EpgItem(
                id = "",
                name = "",
                description = "",
                assetSubType = "",
                imageUrl = null,
                duration = emptyList(),
                materialProgress = null,
                type = EpgItemType.SERIES,
                startTime = Instant.DISTANT_PAST,
                endTime = Instant.DISTANT_FUTURE,
            )
            // The channel name marks the skeleton, since the id is empty.
            return LiveTvFastChannel(
                liveTvStation = LiveTvStation(
                    id = "",
                    channelName = "skeleton:1",
                    mediaTier = MediaTier.FREE,
                    numericPosition = 0,
                    channelType = ChannelType.FAST,
                    channelLogoUrl = "",
                    currentProgram = emptyProgramItem,
                    nextProgram = emptyProgramItem,
                ),
            )
        }
    }
}
