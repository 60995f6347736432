/*
 * Declares resuming an episode, returning the same pair as playPodcastEpisode: a playing result
 * plus a nullable episode.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

interface ContinuePlayingPodcastEpisodeUseCase {
    suspend fun continuePlayingEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?>
}
