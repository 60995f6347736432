package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Maps each state to its uid before distinctUntilChanged, so auth-state changes that keep the same
 * uid emit nothing.
 */
class UserIdChangedUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase
) {

    // Emits once each time the signed-in user id changes (including sign-in and sign-out).
    fun observeUserId(): Flow<Unit> = authStateUseCase.getAuthState()
        .map { (it as? AppAuthState.SignedIn)?.uid }
        .distinctUntilChanged()
        .map { Unit }
}
