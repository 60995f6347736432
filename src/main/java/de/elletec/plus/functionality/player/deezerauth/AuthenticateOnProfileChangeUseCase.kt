/*
 * Ties Deezer authentication to the selected profile: the profile stream is reduced to its id, and
 * each new id waits for the first online connectivity signal before a forced logout-and-login runs
 * through the repository. The call suspends as long as the profile flow stays active, so it needs
 * its own coroutine.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import javax.inject.Inject

/**
 * flatMapLatest drops a pending connectivity wait when the profile changes again, and
 * collectLatest cancels an authentication still running for the previous profile.
 */
class AuthenticateOnProfileChangeUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val deezerAuthenticationRepository: DeezerAuthenticationRepository,
) {

    // Re-authenticates once the device is online after each profile change.
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun authenticateOnProfileChange() = getSelectedProfileUseCase.getSelectedProfile()
        .map { profile -> profile?.id }
        .distinctUntilChanged()
        .flatMapLatest { stationId ->
            getConnectivityStateUseCase.observeConnectivityState()
                .filter { isOnline -> isOnline }
                .take(1)
                .map { stationId }
        }
        .collectLatest { deezerAuthenticationRepository.authenticate(true) }

}
