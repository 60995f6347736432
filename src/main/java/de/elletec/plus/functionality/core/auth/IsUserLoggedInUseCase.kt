package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits true while the auth state is SignedIn, false for a guest.
 */
class IsUserLoggedInUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
) {
    operator fun invoke(): Flow<Boolean> =
        authStateUseCase.getAuthState().map { it is AppAuthState.SignedIn }
}
