package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodesUseCase
import javax.inject.Inject

/**
 * Implementation of use case to retrieve podcast episodes for a given podcast id.
 *
 * @property repo - Repository for accessing podcast data.
 */
class GetPodcastEpisodesUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository,
) : GetPodcastEpisodesUseCase {

    /**
     * Retrieves podcast episodes for a given podcast id.
     *
     * @param podcastId - The id to identify the podcast by.
     * @param numberOfEpisodes - The number of episodes to load.
     * @param episodeOffset - The offset of the first episode to load.
     * @param episodesImageSizePx - The desired size of the episode images in pixels.
     * @param sortNewToOld - Whether the episodes should be sorted from newest to oldest (`true`) or from oldest to newest (`false`).
     * @return A flow of the loaded episodes.
     */
    override fun getPodcastEpisodes(
        podcastId: String,
        numberOfEpisodes: Int,
        episodeOffset: Int,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean?
    ) = repo.getPodcastEpisodes(
        podcastId = podcastId,
        numberOfEpisodes = numberOfEpisodes,
        episodeOffset = episodeOffset,
        episodesImageSizePx = episodesImageSizePx,
        sortNewToOld = sortNewToOld
    )
}
