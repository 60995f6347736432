/*
 * Lets Dagger build PodcastDetailsViewModel from a per-screen podcast id, image sizes and tablet
 * flag, injecting all other dependencies.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import dagger.assisted.AssistedFactory
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastDetailsViewModel

@AssistedFactory
interface PodcastDetailsViewModelAssistedFactory {
    fun create(podcastId: String, imageSizes: BasePodcastDetailsViewModel.ImageSizes, isTablet: Boolean): PodcastDetailsViewModel
}
