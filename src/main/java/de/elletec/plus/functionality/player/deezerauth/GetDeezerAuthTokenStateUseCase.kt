/*
 * Exposes the repository's Deezer token state stream unchanged, so callers can observe
 * authentication state without triggering authentication themselves.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetDeezerAuthTokenStateUseCase @Inject constructor(
    private val deezerAuthenticationRepository: DeezerAuthenticationRepository
) {
    /**
     * Returns the repository flow directly, so its emission and replay behaviour apply as they
     * are.
     */
    fun observeState(): Flow<DeezerAuthTokenState> {
        return deezerAuthenticationRepository.observeAuthenticationState()
    }
}
