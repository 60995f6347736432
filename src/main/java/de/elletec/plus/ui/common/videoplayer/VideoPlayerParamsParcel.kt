/*
 * Holds every argument needed to open the video player in Parcelable form, so a VideoPlayerParams
 * can be passed where only parcelable values fit, such as the assisted view model factory.
 * fromEntity copies each field and converts the player config and metadata through their own
 * parcel types, and toVideoPlayerParams reverses this. When a field is added, it has to be added
 * in both directions, or its value is lost on the round trip.
 */
package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPlayerParamsParcel(
    val id: String,
    val parentId: String?,
    val platform: PlayerConfigPlatformLocal,
    val mediaType: MediaType,
    val mediaTier: MediaTier,
    val cbcStreamType: CbcStreamType,
    val playerConfig: PlayerConfigParcel,
    val playerMetaData: PlayerMetaDataParcel,
    val isOffline: Boolean,
    val ignoreRemoteProgress: Boolean,
    val startAtPositionMs: Int,
    val heartbeatIdentifier: String?,
) : Parcelable {

    /**
     * The parcel's ignoreRemoteProgress maps onto the entity's ignoreRemoteMediaProgress; the
     * names differ only here and in fromEntity, so renaming either side means updating both
     * mappings.
     */
    fun toVideoPlayerParams(): VideoPlayerParams = VideoPlayerParams(
        id = id,
        parentId = parentId,
        platform = platform,
        mediaType = mediaType,
        mediaTier = mediaTier,
        cbcStreamType = cbcStreamType,
        playerConfig = playerConfig.toPlayerConfig(),
        playerMetaData = playerMetaData.toPlayerMetaData(),
        isOffline = isOffline,
        ignoreRemoteMediaProgress = ignoreRemoteProgress,
        startAtPositionMs = startAtPositionMs,
        heartbeatIdentifier = heartbeatIdentifier
    )

    companion object {
        // platform, mediaType, mediaTier and cbcStreamType are stored as the entity's own types,
        // so they must be types that @Parcelize can write, such as enums or parcelables.
        fun fromEntity(videoPlayerParams: VideoPlayerParams): VideoPlayerParamsParcel = VideoPlayerParamsParcel(
            id = videoPlayerParams.id,
            parentId = videoPlayerParams.parentId,
            platform = videoPlayerParams.platform,
            mediaType = videoPlayerParams.mediaType,
            mediaTier = videoPlayerParams.mediaTier,
            cbcStreamType = videoPlayerParams.cbcStreamType,
            playerConfig = PlayerConfigParcel.fromEntity(videoPlayerParams.playerConfig),
            playerMetaData = PlayerMetaDataParcel.fromEntity(videoPlayerParams.playerMetaData),
            isOffline = videoPlayerParams.isOffline,
            ignoreRemoteProgress = videoPlayerParams.ignoreRemoteMediaProgress,
            startAtPositionMs = videoPlayerParams.startAtPositionMs,
            heartbeatIdentifier = videoPlayerParams.heartbeatIdentifier
        )
    }
}
