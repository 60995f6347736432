/*
 * Maps each auth state to whether the account holds the subscription. The cast yields null for a
 * guest, and == true turns that, or a null answer, into false.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HasPurSubscriptionUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
) {
    /** Guests have no subscription. */
    operator fun invoke(): Flow<Boolean> =
        authStateUseCase.getAuthState().map { (it as? AppAuthState.SignedIn)?.hasPurSubscription() == true }
}
