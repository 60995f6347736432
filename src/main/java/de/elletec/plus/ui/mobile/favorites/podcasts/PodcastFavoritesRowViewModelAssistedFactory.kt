/*
 * Dagger assisted factory that builds the favorites row view model, taking the widget image size
 * at creation time.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface PodcastFavoritesRowViewModelAssistedFactory {
    fun create(widgetsImageSizePx: ImageSizePx): PodcastFavoritesRowViewModel
}
