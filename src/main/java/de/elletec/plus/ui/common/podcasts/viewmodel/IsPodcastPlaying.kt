/*
 * True only when the player state is PLAYING and the playing episode's parent id equals the
 * podcast's id; missing playing info gives false.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.podcast.entities.CurrentlyPlayingPodcastEpisodeInfo
import de.elletec.plus.functionality.podcast.entities.PodcastDetails

internal fun isPodcastPlaying(
    podcastDetails: PodcastDetails,
    playingInfo: CurrentlyPlayingPodcastEpisodeInfo?,
): Boolean {
    return playingInfo?.let { playerInfo ->
        playerInfo.mediaPlayerState == MediaPlayerState.PLAYING && podcastDetails.id == playerInfo.parentId
    } ?: false
}
