/*
 * Holds an episode's id, its optional parent id and the media player's state.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

data class CurrentlyPlayingPodcastEpisodeInfo(
    val parentId: String?,
    val episodeId: String,
    val mediaPlayerState: MediaPlayerState
)
