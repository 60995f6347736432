/*
 * Streams load events for one movie's details from the repository and restarts that request
 * whenever the auth state emits.
 */
package de.elletec.plus.functionality.watch.watchvod.moviedetails

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class GetMovieDetailsUseCase internal @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val videoDetailsRepo: VideoDetailsRepository,
) {
    fun observeMovieDetails(movieId: String): Flow<LoadEvent<MovieDetails>> =
        authStateUseCase.getAuthState().flatMapLatest {
            videoDetailsRepo.getMovieDetails(movieId)
        }
}
