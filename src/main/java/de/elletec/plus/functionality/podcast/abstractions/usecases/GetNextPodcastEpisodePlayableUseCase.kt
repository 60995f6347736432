package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx

interface GetNextPodcastEpisodePlayableUseCase {
    /**
     * Returns Any?, so null is a possible result and callers must check before use.
     */
    suspend fun getNextPlayableEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Any?
}
