/*
 * Dagger implements this factory to build the ViewModel from runtime title and track ids.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicAddToPlaylistViewModelAssistedFactory {
    fun create(
        defaultTitle: String,
        trackIds: List<String>,
    ): MusicAddToPlaylistViewModel
}
