/*
 * Builds the video player parameters for a FormatEpisode, copying its identifiers, tier and
 * metadata and pinning the platform to Android.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

/**
 * mediaType is always SERIES, while cbcStreamType still follows formatType. ignoreRemoteProgress is
 * forwarded as ignoreRemoteMediaProgress, and isOffline is always false. startAt is in
 * milliseconds.
 */
fun FormatEpisode.toVideoPlayerParams(playerConfig: PlayerConfig, startAt: Int = 0, ignoreRemoteProgress: Boolean = true): VideoPlayerParams {
    // With the defaults, playback starts at 0 ms and ignoreRemoteMediaProgress is true; a call
    // with startAt = 90000 and ignoreRemoteProgress = false starts 90 seconds in with the flag
    // false. formatId becomes parentId, and the last PlayerMetaData argument is always null.
    return VideoPlayerParams(
        id = this.id,
        parentId = this.formatId,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = MediaType.SERIES,
        mediaTier = this.tier,
        cbcStreamType = formatType.toCbcStreamType(),
        playerConfig = playerConfig,
        playerMetaData = PlayerMetaData(this.title, this.formatTitle, this.ageRating, this.nextEpisodeId, this.duration, null),
        isOffline = false,
        ignoreRemoteMediaProgress = ignoreRemoteProgress,
        startAtPositionMs = startAt
    )
}
