/*
 * Declares episode playback: observing what plays, checking an episode's state before playback,
 * and starting it. playPodcastEpisode pairs a PodcastEpisodePlayingResult with an episode that may
 * be null, so callers check both.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.CurrentlyPlayingPodcastEpisodeInfo
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.Flow

interface BasePlayPodcastEpisodeUseCase {
    fun observePlayingState(): Flow<CurrentlyPlayingPodcastEpisodeInfo?>

    suspend fun prepareEpisodePlayback(podcastEpisodeId: String): PodcastEpisodePlayingState

    suspend fun playPodcastEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?>
}
