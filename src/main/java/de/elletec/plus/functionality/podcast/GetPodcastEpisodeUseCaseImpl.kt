/*
 * Passes the episode lookup straight to the podcasts repository and returns its hero banner for
 * the given episode id at the requested cover image size, unchanged.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeUseCase
import javax.inject.Inject

class GetPodcastEpisodeUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository
) : GetPodcastEpisodeUseCase {
    override fun getPodcastEpisode(podcastEpisodeId: String, coverImageSizePx: ImageSizePx) =
        repo.getEpisodeHeroBanner(podcastEpisodeId, coverImageSizePx)
}
