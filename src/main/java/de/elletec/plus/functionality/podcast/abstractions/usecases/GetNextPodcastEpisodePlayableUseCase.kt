package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable

interface GetNextPodcastEpisodePlayableUseCase {
    /**
     * Null when there is no playable next episode, so callers must check before use.
     */
    suspend fun getNextPlayableEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): MediaPlayerPlayable.CbcAudio?
}
