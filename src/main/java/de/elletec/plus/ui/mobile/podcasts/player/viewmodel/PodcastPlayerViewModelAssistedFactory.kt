package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import dagger.assisted.AssistedFactory

/**
 * Factory to create [PodcastPlayerViewModel] with image sizes and a tablet flag as parameters.
 */
@AssistedFactory
internal interface PodcastPlayerViewModelAssistedFactory {
    /**
     * Creating [PodcastPlayerViewModel] with the given parameters.
     *
     * @param imageSizes image sizes for the view model.
     * @param isTablet whether the device is a tablet.
     * @return [PodcastPlayerViewModel].
     */
    fun create(
        imageSizes: PodcastPlayerViewModel.ImageSizes,
        isTablet: Boolean
    ): PodcastPlayerViewModel
}
