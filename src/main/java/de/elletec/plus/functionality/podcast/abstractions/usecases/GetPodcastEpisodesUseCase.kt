/*
 * Declares a page of a podcast's episodes with the same parameters, in the same order, as
 * PodcastsRepository.getPodcastEpisodes, including the nullable sortNewToOld.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface GetPodcastEpisodesUseCase {
    fun getPodcastEpisodes(
        podcastId: String,
        numberOfEpisodes: Int,
        episodeOffset: Int,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean?,
    ): Flow<LoadEvent<List<PodcastEpisode>>>
}
