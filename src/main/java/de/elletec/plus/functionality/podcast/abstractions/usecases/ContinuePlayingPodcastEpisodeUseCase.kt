package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx

/**
 * Returns the same result enum as the base play use case, so callers can handle both alike.
 */
interface ContinuePlayingPodcastEpisodeUseCase {
    suspend fun continuePlayingEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): PodcastEpisodePlayingResult
}
