/*
 * Dagger assisted factory that builds ForYouFeedViewModel with a hero banner image size passed in
 * by the caller at runtime.
 */
package de.elletec.plus.ui.mobile.foryoufeed.di

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.ui.mobile.foryoufeed.ForYouFeedViewModel

@AssistedFactory
interface ForYouFeedViewModelAssistedFactory {
    fun create(forYouFeedHeroBannerImageSize: ImageSizePx): ForYouFeedViewModel
}
