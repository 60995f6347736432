/*
 * Builds the play button state from the current player info and the podcast's details with access.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.podcast.entities.CurrentlyPlayingPodcastEpisodeInfo
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.podcasts.model.PlayButtonState

internal fun playButtonState(
    playerInfo: CurrentlyPlayingPodcastEpisodeInfo?,
    podcastDetails: PodcastDetailsWithAccess,
): PlayButtonState {
    return PlayButtonState(
        isPlaying = playerInfo?.let {
            it.mediaPlayerState == MediaPlayerState.PLAYING && podcastDetails.podcastDetails.id == it.parentId
        } ?: false,
        hasPlayAccess = podcastDetails.hasAccessToMedia
    )
}
