package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.entities.common.toMedia
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase
import javax.inject.Inject

/**
 * A use case that retrieves recommendations for a specific podcast genre.
 *
 * @property repository - Repository for accessing podcast data.
 * @property getMediaPermissionsUseCase - Use case for determining media access permissions.
 */
class GetPodcastRecommendationForGenreUseCaseImpl @Inject constructor(
    private val repository: PodcastsRepository,
    private val getMediaPermissionsUseCase: GetMediaPermissionsUseCase
) : GetPodcastRecommendationForGenreUseCase {

    /**
     * Each recommendation is paired with its resolved permission, and the list is emitted as load
     * events. Reads getPodcastRecommendations, not the content variant getPodcastRecommendation.
     */
    override fun getRecommendationForGenre(podcastId: String, podcastRecommendationImageSize: ImageSizePx) =
        getMediaPermissionsUseCase.getForListAsLoadEvent(
            repository.getPodcastRecommendationForGenre(
                podcastId = podcastId,
                podcastRecommendationImageSize = podcastRecommendationImageSize
            )
        ){ convertToMedia() }

    /**
     * Named wrapper over the shared toMedia, used as the permission mapper.
     */
    private fun MediaRecommendationPodcast.convertToMedia() = this.toMedia()
}
