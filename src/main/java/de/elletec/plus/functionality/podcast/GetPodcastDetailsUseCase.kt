/*
 * Loads a podcast's details with episode images and reports whether the user may access it. The
 * repository flow goes through GetMediaPermissionsUseCase, which pairs each item with a permission
 * that it resolves from a Media built out of the item's content type and media tier. The result is
 * then mapped into PodcastDetailsWithAccess.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetPodcastDetailsUseCase @Inject constructor(
    private val repo: PodcastsRepository,
    private val getMediaPermissionsUseCase: GetMediaPermissionsUseCase
) {

    /**
     * Only contentType and mediaTier go into the Media, so the permission check sees no other part
     * of the podcast.
     */
    private fun podcastToMedia(podcastDetails: PodcastDetails): Media =
        Media(
            podcastDetails.contentType,
            podcastDetails.mediaTier
        )

    operator fun invoke(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx
    ): Flow<LoadEvent<PodcastDetailsWithAccess>> {
        // The selector runs with the emitted item as receiver and casts it to PodcastDetails, so
        // any other type in the flow would throw ClassCastException.
        return getMediaPermissionsUseCase.getForSingleAsLoadEvent(
            flow = repo.getPodcastWithEpisodeImages(
                podcastId,
                podcastCoverImageSizePx,
                episodeImageSizePx
            ),
            selector = { podcastToMedia(this as PodcastDetails) }
        ).map { resource ->
            when (resource) {
                // Loading and Error pass through unchanged; only Success is rebuilt, turning the
                // media and its access flag into PodcastDetailsWithAccess.
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> resource
                is LoadEvent.Success -> {
                    val mediaWithResolvedPermission = resource.data
                    val podcastDetailsWithAccess = PodcastDetailsWithAccess(
                        podcastDetails = mediaWithResolvedPermission.media as PodcastDetails,
                        hasAccessToMedia = mediaWithResolvedPermission.hasAccess
                    )
                    LoadEvent.Success(data = podcastDetailsWithAccess)
                }
            }
        }
    }
}
