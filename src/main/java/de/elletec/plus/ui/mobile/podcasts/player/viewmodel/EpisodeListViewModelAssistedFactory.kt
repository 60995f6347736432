/*
 * Dagger assisted factory that builds an EpisodeListViewModel from values known only at runtime: a
 * podcast id and two image sizes.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface EpisodeListViewModelAssistedFactory {
    fun create(
        podcastId: String,
        @Assisted("episodeImageSizePx") episodeImageSizePx: ImageSizePx,
        @Assisted("podcastCoverImageSizePx") podcastCoverImageSizePx: ImageSizePx,
    ): EpisodeListViewModel
}
