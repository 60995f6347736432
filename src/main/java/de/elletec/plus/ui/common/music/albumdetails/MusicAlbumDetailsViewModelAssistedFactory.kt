/*
 * Dagger assisted factory building a MusicAlbumDetailsViewModel from a runtime album id and
 * favorites flag.
 */
package de.elletec.plus.ui.common.music.albumdetails

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicAlbumDetailsViewModelAssistedFactory {
    fun create(
        albumId: String,
        addToFavorites: Boolean,
    ): MusicAlbumDetailsViewModel
}
