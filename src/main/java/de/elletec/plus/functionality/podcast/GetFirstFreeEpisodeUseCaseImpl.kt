/*
 * Exposes the repository's first-free-episode lookup through the GetFirstFreeEpisodeUseCase
 * interface.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFirstFreeEpisodeUseCase
import javax.inject.Inject

/**
 * Forwards straight to the repository with no mapping or filtering.
 */
internal class GetFirstFreeEpisodeUseCaseImpl @Inject constructor(private val repo: PodcastsRepository) :
    GetFirstFreeEpisodeUseCase {
    /**
     * The return type is inferred from the repository call, so changing that repository signature
     * also changes this override's type.
     */
    override fun getFirstFreeEpisode(
        podcastId: String,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean
    ) =
        repo.getFirstFreeEpisode(
            podcastId = podcastId,
            episodesImageSizePx = episodesImageSizePx,
            sortNewToOld = sortNewToOld
        )
}
