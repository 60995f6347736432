/*
 * Keeps the Deezer session valid by watching token state together with connectivity, and
 * re-authenticating whenever the token is invalid while the device is online. Token states are
 * narrowed to INVALID or UP_TO_DATE, combined with the latest connectivity flag, and each true
 * result starts a retry loop. The suspend function only returns when the upstream flows complete,
 * so it needs a long-lived coroutine scope and is normally ended by cancellation.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

class ReAuthenticateOnInvalidTokenUseCase @Inject constructor(
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val deezerAuthenticationRepository: DeezerAuthenticationRepository,
) {
    suspend fun reAuthenticate() {
        // Any state other than INVALID or UP_TO_DATE is dropped, so the last of those two stays in
        // force. Combine emits nothing until both flows have produced a value.
        deezerAuthenticationRepository.observeAuthenticationState()
            .filter { it == DeezerAuthTokenState.INVALID || it == DeezerAuthTokenState.UP_TO_DATE }
            .distinctUntilChanged()
            .combine(getConnectivityStateUseCase.observeConnectivityState().distinctUntilChanged()) { tokenState, connectivity ->
                tokenState == DeezerAuthTokenState.INVALID && connectivity
            }
            .collectLatest { shouldReAuthenticate ->
                if (shouldReAuthenticate) {
                    // Retry until authentication succeeds, waiting between attempts
                    do {
                        // collectLatest cancels this loop, including a pending delay, when a new
                        // combined value arrives, for example when connectivity turns false
                        // mid-retry or the state becomes UP_TO_DATE.
                        val success = deezerAuthenticationRepository.authenticate()
                        if (success !is LoadEvent.Success) {
                            // Loading or any other non-Success event counts as a failure, followed
                            // by a 5000 ms wait before the next attempt.
                            delay(5000)
                        }
                    } while (success !is LoadEvent.Success)
                }
            }
    }
}
