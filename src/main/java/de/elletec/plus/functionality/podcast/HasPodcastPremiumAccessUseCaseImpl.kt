/*
 * Emits whether the current auth state grants premium podcast access, recomputed on each auth
 * state emission. A missing permissions block, a missing podcasts entry or a null flag all count
 * as no access.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class HasPodcastPremiumAccessUseCaseImpl @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
) : HasPodcastPremiumAccessUseCase {
    override fun invoke(): Flow<Boolean> {
        return authStateUseCase.getAuthState().map { authState ->
            authState.permissions?.podcasts?.accessPremiumPodcasts ?: false
        }
    }
}
