/*
 * Fetches a podcast episode with its resolved access permission, together with minimal details of
 * the podcast it belongs to. getPodcastEpisodeData calls getEpisodeDataById first and the podcast
 * lookup second, one after the other, and returns both results as a Pair.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.entities.common.data
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetPodcastEpisodeDataUseCaseImpl @Inject constructor(
    private val getPodcastEpisodeWithAccessUseCase: GetPodcastEpisodeWithAccessUseCase,
    private val getMinimalPodcastDetailsUseCase: GetMinimalPodcastDetailsUseCase
) : GetPodcastEpisodeDataUseCase {

    override suspend fun getPodcastEpisodeData(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx
    ): Pair<MediaWithResolvedPermission<PodcastEpisode>, MinimalPodcastDetails?> {

        val episodeData =
            getEpisodeDataById(podcastEpisodeId = podcastEpisodeId, heroBannerImageSizePx)

        // Runs only after the episode lookup has returned; the nullable second slot of the Pair
        // lets data() yield null here.
        val podcastData = getMinimalPodcastDetailsUseCase.getMinimalPodcastDetails(podcastId = podcastId)

        return Pair(first = episodeData, second = podcastData.data())
    }

    /**
     * first() suspends until dataFlow emits and then cancels the upstream, so this returns a
     * single snapshot and does not follow later updates. If the flow completes without any value,
     * first() throws NoSuchElementException.
     */
    override suspend fun getEpisodeDataById(
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx
    ): MediaWithResolvedPermission<PodcastEpisode> =
        getPodcastEpisodeWithAccessUseCase.getEpisodeWithAccess(
            podcastEpisodeId = podcastEpisodeId,
            coverImageSizePx = heroBannerImageSizePx
        ).dataFlow().first()
}
