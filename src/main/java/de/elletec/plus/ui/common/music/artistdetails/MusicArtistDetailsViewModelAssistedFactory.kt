/*
 * Dagger assisted factory that builds the artist details view model from runtime arguments.
 */
package de.elletec.plus.ui.common.music.artistdetails

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicArtistDetailsViewModelAssistedFactory {
    fun create(artistId: String, @Assisted("isTvDevice") isTvDevice: Boolean, @Assisted("addToFavorites") addToFavorites: Boolean): MusicArtistDetailsViewModel
}
