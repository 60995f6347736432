/*
 * Builds the video player parameters for a movie teaser, with the platform fixed to Android and
 * the stream type fixed to VOD, whatever the teaser holds.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie

fun TeaserWidgetMovie.toVideoPlayerParams(playerConfig: PlayerConfig): VideoPlayerParams {
    // parentId is not passed, so it takes the default declared by VideoPlayerParams; format,
    // nextEpisodeId and the last metadata argument are null, remote progress is not ignored and
    // isOffline is always false.
    return VideoPlayerParams(
        id = this.id,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = this.mediaType,
        mediaTier = this.mediaTier,
        cbcStreamType = CbcStreamType.VOD,
        playerConfig = playerConfig,
        playerMetaData = PlayerMetaData(
            title = this.title,
            format = null,
            ageRating = this.ageRating,
            nextEpisodeId = null,
            duration = this.duration,
            null
        ),
        ignoreRemoteMediaProgress = false,
        isOffline = false
    )
}
