/*
 * Declares a Dagger assisted factory that builds PodcastEpisodeDetailsViewModel from runtime ids
 * and image sizes; the @Assisted identifiers keep the two String and the two ImageSizePx
 * parameters apart for Dagger.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface PodcastEpisodeDetailsViewModelAssistedFactory {
    fun create(
        @Assisted("podcastId") podcastId: String,
        @Assisted("podcastEpisodeId") episodeId: String,
        @Assisted("heroBannersImageSizePx") heroBannersImageSizePx: ImageSizePx,
        @Assisted("recommendationItemImageSizePx") recommendationItemImageSizePx: ImageSizePx,
    ): PodcastEpisodeDetailsViewModel
}
