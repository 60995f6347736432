package de.elletec.plus.ui.mobile.podcasts.viewmodel

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

/**
 * Dagger supplies the injected dependencies, and callers pass these four values at creation time.
 */
@AssistedFactory
interface PodcastEpisodeDetailsViewModelAssistedFactory {
    fun create(
        podcastId: String,
        episodeId: String,
        heroBannersImageSizePx: ImageSizePx,
        recommendationItemImageSizePx: ImageSizePx,
    ): PodcastEpisodeDetailsViewModel
}
