/*
 * Holds whether an episode already plays and the player state, which may be null.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

data class PodcastEpisodePlayingState(
    val isAlreadyPlaying: Boolean,
    val mediaPlayerState: MediaPlayerState?,
)
