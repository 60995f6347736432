/*
 * Provides the auth state by reading the repository's authState flow once at construction.
 * Collectors of this property then see whatever that flow emits.
 */
package de.elletec.plus.functionality.core.auth.data

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.Flow

internal class AppAuthStateProviderImpl @Inject constructor(
    authenticationRepository: AuthenticationRepository
) : AuthStateProvider {
    override val authState: Flow<AppAuthState> = authenticationRepository.authState
}
