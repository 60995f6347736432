/*
 * Declares loading an episode together with its resolved permission, either with the podcast's
 * minimal details or without them.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

interface GetPodcastEpisodeDataUseCase {
    /**
     * The by-episode variant needs no podcastId and leaves out the podcast details.
     */
    suspend fun getPodcastEpisodeData(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Pair<MediaWithResolvedPermission<PodcastEpisode>, MinimalPodcastDetails?>

    /**
     * Returns MediaWithResolvedPermission directly rather than a Flow, so each call completes with
     * exactly one value or throws.
     */
    suspend fun getEpisodeDataById(
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): MediaWithResolvedPermission<PodcastEpisode>
}
