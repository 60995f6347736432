/*
 * Builds a LiveTvStation snapshot for a given instant, copying the fixed station fields and
 * picking the current and next items from epgs.
 */
package de.elletec.plus.functionality.watch.livetv.entities

import de.elletec.plus.entities.common.MediaTier
import kotlinx.datetime.Instant

/**
 * A wrapper for [LiveTvStation] only used for resolving current and next epg item
 */
data class LiveTvStationWithEpgList(
    private val name: String,
    private val id: String,
    private val mediaTier: MediaTier,
    private val minAge: Int,
    private val channelType: ChannelType,
    private val heartbeatIdentifier: String,
    val epgs: List<EpgItem>,
    private val images: LiveTvStationImages?
) {

    private fun findCurrentEpgItem(now: Instant): EpgItem? {
        // Uses a half-open range, so an item ending exactly at now is not current; if items
        // overlap, the first in list order wins.
        return epgs.firstOrNull { it.start <= now && now < it.end }
    }

    private fun findNextEpgItem(now: Instant): EpgItem? {
        // Returns the first later-starting item in list order, which is the soonest only if epgs
        // is sorted by start.
        return epgs.firstOrNull { it.start > now }
    }

    fun toLiveTvStation(now: Instant) = LiveTvStation(
        name = this.name,
        rrn = this.id,
        mediaTier = this.mediaTier,
        minAge = this.minAge,
        channelType = this.channelType,
        heartbeatIdentifier = this.heartbeatIdentifier,
        currentEpg = findCurrentEpgItem(now),
        nextEpg = findNextEpgItem(now),
        images = this.images
    )
}
