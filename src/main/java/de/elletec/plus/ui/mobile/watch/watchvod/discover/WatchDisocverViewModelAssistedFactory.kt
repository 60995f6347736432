/*
 * Dagger assisted factory that builds WatchDiscoverViewModel with a caller-supplied widget image
 * size.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface WatchDisocverViewModelAssistedFactory {
    fun createViewModel(
        widgetImageSizesPx: ImageSizePx,
    ): WatchDiscoverViewModel
}
