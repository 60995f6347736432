/*
 * Lets Dagger build a MusicDiscoverViewModel from a universal link and TV flag given at call time.
 */
package de.elletec.plus.ui.common.music.discover

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicDiscoverViewModelAssistedFactory {
    fun create(
        universalLink: String,
        isTvDevice: Boolean
    ): MusicDiscoverViewModel
}
