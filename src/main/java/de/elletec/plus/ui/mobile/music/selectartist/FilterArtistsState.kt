/*
 * States of the artist filter screen; Loading and Content carry the selected genre, null when none
 * is chosen, and Content carries an optional AppError alongside its artist list.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.utils.core.loading.error.AppError

sealed interface FilterArtistsState {
    data class Loading(
        val selectedGenre: Genre?,
    ) : FilterArtistsState

    data class Content(
        val artists: List<Artist>,
        val error: AppError?,
        val selectedGenre: Genre?,
    ) : FilterArtistsState

    object None : FilterArtistsState

    object Error : FilterArtistsState
}
