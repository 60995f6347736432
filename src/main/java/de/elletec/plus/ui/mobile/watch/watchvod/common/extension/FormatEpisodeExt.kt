package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

/**
 * mediaType is always SERIES, while streamType still follows formatType. ignoreRemoteProgress is
 * forwarded as isLastWatched, and ignoreResumeInformation is always false. startAt is in
 * milliseconds.
 */
fun FormatEpisode.toVideoPlayerParams(playerConfig: PlayerConfig, startAt: Int = 0, ignoreRemoteProgress: Boolean = true): VideoPlayerParams {
    return VideoPlayerParams(
        mediaId = this.episodeId,
        formatId = this.formatId,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = MediaType.SERIES,
        mediaTier = this.tier,
        streamType = formatType.toCbcStreamType(),
        playerConfig = playerConfig,
        metaData = PlayerMetaData(this.title, this.formatTitle, this.ageRating, this.nextEpisodeId, this.duration, null),
        ignoreResumeInformation = false,
        isLastWatched = ignoreRemoteProgress,
        startAtPositionMs = startAt
    )
}
