package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx

interface GetPodcastEpisodeDataUseCase {
    /**
     * Both lookups return Any?, and the by-episode variant needs no podcastId.
     */
    suspend fun getPodcastEpisodeData(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Any?

    suspend fun getPodcastEpisodeDataByEpisodeId(
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Any?
}
