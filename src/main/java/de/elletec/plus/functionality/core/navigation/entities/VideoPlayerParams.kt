/*
 * Holds everything needed to open the video player for one item: ids, media type and tier, stream
 * type, player config and metadata. Mobile and Tv VideoPlayer, CastWatchPlayback and Tv PinCode
 * targets carry it. toCbcTrack turns it into the player's CbcTrack.
 */
package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData

/**
 * toCbcTrack reads playerConfig.id, not id, and uses startAtPositionMs only when no start time is
 * passed. It never reads platform, isOffline or ignoreRemoteMediaProgress.
 */
data class VideoPlayerParams(
    val id: String,
    val parentId: String? = null,
    val platform: PlayerConfigPlatformLocal,
    val mediaType: MediaType,
    val mediaTier: MediaTier,
    val cbcStreamType: CbcStreamType,
    val playerConfig: PlayerConfig,
    val playerMetaData: PlayerMetaData,
    val isOffline: Boolean,
    val ignoreRemoteMediaProgress: Boolean,
    val startAtPositionMs: Int = 0,
    val heartbeatIdentifier: String? = null
)
