package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase
import javax.inject.Inject

/**
 * A use case that retrieves podcast episode by ID with access information.
 *
 * @property repo - Repository for accessing podcast data.
 * @property getMediaPermissionsUseCase - Use case for determining media access permissions.
 */
class GetPodcastEpisodeWithAccessUseCase @Inject constructor(
    private val repo: PodcastsRepository,
    private val getMediaPermissionsUseCase: GetMediaPermissionsUseCase,
) {
    /**
     * Retrieves podcast episode by ID with access information.
     *
     * @param podcastEpisodeId - The ID of the podcast episode.
     * @param coverImageSizePx - The desired size of the cover image in pixels.
     * @return A flow emitting the episode together with its access information.
     */
    fun getEpisodeWithAccess(
        podcastEpisodeId: String,
        coverImageSizePx: ImageSizePx
    ) = getMediaPermissionsUseCase.getForSingle(
        repo.getEpisodeHeroBanner(
            episodeId = podcastEpisodeId,
            heroBannersImageSizePx = coverImageSizePx
        )
    ) {
        // Only the Media built from the episode goes to the permission lookup, so access depends
        // on its content type and media tier.
        podcastEpisodeToMedia()
    }

    /**
     * Copies just contentType and mediaTier; no other episode field reaches the Media.
     */
    private fun PodcastEpisode.podcastEpisodeToMedia() = Media(
        contentType = contentType,
        mediaTier = mediaTier
    )
}
