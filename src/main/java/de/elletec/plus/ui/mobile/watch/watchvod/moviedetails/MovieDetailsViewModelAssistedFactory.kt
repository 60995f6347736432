/*
 * Dagger assisted factory that builds a MovieDetailsViewModel for a movie id supplied at runtime.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails

import dagger.assisted.AssistedFactory
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel

@AssistedFactory
interface MovieDetailsViewModelAssistedFactory {
    fun create(movieId: String): MovieDetailsViewModel
}
