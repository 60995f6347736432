/*
 * Passes through the repository's observeTokens() stream unchanged, so callers get token updates
 * without depending on AuthenticationRepository directly.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import javax.inject.Inject

class GetTokenRefreshEventsUseCase @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
) {
    fun getRefreshEvents() = authenticationRepository.observeTokens()
}
