/*
 * Describes one live channel with tier, minimum age and kind; current and next guide entries and
 * images default to null.
 */
package de.elletec.plus.functionality.watch.livetv.entities

import de.elletec.plus.entities.common.MediaTier

data class LiveTvStation(
    val name: String,
    val rrn: String,
    val mediaTier: MediaTier,
    val minAge: Int,
    val channelType: ChannelType,
    val heartbeatIdentifier: String,
    val currentEpg: EpgItem? = null,
    val nextEpg: EpgItem? = null,
    val images: LiveTvStationImages? = null,
)
