package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack

/**
 * Extension function to convert [VideoPlayerParams] to [CbcTrack] with an optional start time.
 *
 * @param startAtTime The starting playback position. If null, uses [VideoPlayerParams.startAtPositionMs].
 * @param isAutoPlay Indicates whether auto-play is enabled.
 * @return A [CbcTrack] object created from the parameters.
 */
fun VideoPlayerParams.toCbcTrack(startAtTime: Int? = null, isAutoPlay: Boolean = false): CbcTrack {
    // startAtTime falls back only when it is null, so passing 0 still overrides a stored
    // startAtPositionMs of 5000.
    return CbcTrack(
        id = playerConfig.id,
        parentId = parentId,
        title = if (mediaType == MediaType.MOVIE) {
            ""
        } else {
            // Movies leave title empty and carry their title in format instead.
            playerMetaData.title
        },
        format = if (mediaType == MediaType.MOVIE) {
            playerMetaData.title
        } else {
            // A null format becomes "".
            playerMetaData.format.orEmpty()
        },
        duration = playerMetaData.duration,
        isLivestream = true,
        cbcStreamType = cbcStreamType,
        playerConfig = playerConfig,
        startAtPositionMs = startAtTime ?: startAtPositionMs,
        ageRating = if (mediaType == MediaType.LIVE_STREAM && mediaTier == MediaTier.FREE) {
            // Free-tier live streams get no age rating.
            null
        } else {
            playerMetaData.ageRating
        },
        nextEpisodeId = playerMetaData.nextEpisodeId,
        station = playerMetaData.station,
        heartbeatIdentifier = heartbeatIdentifier,
        isAutoPlay = isAutoPlay
    )
}
