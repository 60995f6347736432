/*
 * Dagger generates this factory's implementation, and create builds the view model with two image
 * sizes supplied at runtime.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface PodcastFavoritesLibraryViewModelAssistedFactory {
	/**
	 * Both parameters share the ImageSizePx type, so the distinct assisted names are what keep
	 * Dagger from mixing them up.
	 */
	fun create(
		@Assisted("widgetImageSize") widgetsImageSizePx: ImageSizePx,
		@Assisted("heroBannerImageSize") heroBannerImageSizePx: ImageSizePx
	): PodcastFavoritesLibraryViewModel
}
