/*
 * Dagger assisted factory that builds the download row view model for a cover image size given at
 * runtime.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface PodcastDownloadRowViewModelAssistedFactory {
    fun create(coverImageSizePx: ImageSizePx): PodcastDownloadRowViewModel
}
