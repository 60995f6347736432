package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

interface BasePlayPodcastEpisodeUseCase {
    /**
     * The play and prepare calls report their outcome as an enum that callers must branch on.
     */
    fun observePlayingState(): Flow<PodcastEpisodePlayingState>

    suspend fun prepareEpisodePlayback(podcastEpisodeId: String): PodcastEpisodePlayingResult

    suspend fun playPodcastEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): PodcastEpisodePlayingResult
}
