/*
 * Wraps a forced Deezer re-authentication in a cold flow that emits Loading first, then the load
 * event returned by the repository's authenticate call.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ForceDeezerAuthTokenRefreshUseCase @Inject constructor(
    private val deezerAuthenticationRepository: DeezerAuthenticationRepository,
) {
    /**
     * Nothing runs until the flow is collected, and each new collector triggers its own
     * authenticate call.
     */
    fun refreshAuthToken(): Flow<LoadEvent<Unit>> = flow {
        emit(LoadEvent.Loading)
        val result = deezerAuthenticationRepository.authenticate()
        emit(result)
    }
}
