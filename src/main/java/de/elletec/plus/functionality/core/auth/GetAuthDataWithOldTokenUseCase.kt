/*
 * Builds authentication data from the token already held in the current auth state, checking only
 * its payload, and adds the selected profile for username and profile id.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.entities.common.Maybe
import de.elletec.plus.entities.extensions.toMaybe
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.AuthenticationData
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import kotlinx.coroutines.flow.first

class GetAuthDataWithOldTokenUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val validateTokenPayloadUseCase: ValidateTokenPayloadUseCase
) {
    suspend fun fetchAuthData(): Maybe<AuthenticationData> {
        val authState = getAuthStateUseCase.getAuthState().first()
        // A missing token, or one whose payload fails validation, yields Maybe.None before the
        // profile is read.
        val verifiedToken = authState.accessToken?.takeIf { validateTokenPayloadUseCase(it) }
        return if (verifiedToken == null) Maybe.None
        else {
            // When signed in, the username is the profile's account id, or null if no profile is
            // selected; any other state uses the fixed guest name.
            val selectedProfile = getSelectedProfileUseCase.getSelectedProfile().first()
            (if (authState is AppAuthState.SignedIn) selectedProfile?.accountId else "GUEST_USER").let { username ->
                AuthenticationData(
                    username = username,
                    profileId = selectedProfile?.id,
                    token = verifiedToken
                ).toMaybe()
            }
        }
    }
}
