package de.elletec.plus.ui.mobile.podcasts.viewmodel

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

/**
 * Dagger supplies the injected dependencies, and callers pass only these three values.
 */
@AssistedFactory
interface PodcastsDiscoverViewModelAssistedFactory {
    fun create(
        heroBannersImageSizePx: ImageSizePx,
        widgetsImageSizePx: ImageSizePx,
        staticTeaserHeadlines: List<String>,
    ): PodcastsDiscoverViewModel
}
