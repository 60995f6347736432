/*
 * Dagger generates this factory, which creates the discography view model from a runtime artist
 * id.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicArtistDiscographyViewModelAssistedFactory {
    fun create(artistId: String): MusicArtistDiscographyViewModel
}
