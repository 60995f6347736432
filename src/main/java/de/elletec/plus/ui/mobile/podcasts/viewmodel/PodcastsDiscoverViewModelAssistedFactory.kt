/*
 * Declares a Dagger assisted factory for PodcastsDiscoverViewModel; the two ImageSizePx parameters
 * need @Assisted identifiers to be told apart, while the single List parameter needs none.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface PodcastsDiscoverViewModelAssistedFactory {
    fun create(
        @Assisted("heroBannersImageSizePx") heroBannersImageSizePx: ImageSizePx,
        @Assisted("widgetsImageSizePx") widgetsImageSizePx: ImageSizePx,
        staticTeaserHeadlines: List<String>,
    ): PodcastsDiscoverViewModel
}
