/*
 * Exposes the authentication repository's auth state flow unchanged, for reading or observing.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository

class GetAuthStateUseCase @Inject constructor(
    private val repository: AuthenticationRepository
) {
    fun getAuthState() = repository.authState
}
