/*
 * Builds authentication data from a freshly verified access token, then reads the current auth
 * state and selected profile to fill in username and profile id.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.entities.common.Maybe
import de.elletec.plus.entities.extensions.toMaybe
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.AuthenticationData
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.first

class GetAuthenticationDataUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase
) {
    /**
     * Only a LoadEvent.Success with non-null data counts; any other event returns Maybe.None
     * without reading the state or the profile.
     */
    suspend fun fetchAuthenticationData() = (getVerifiedAccessTokenUseCase() as? LoadEvent.Success)?.data
        ?.let { verifiedToken ->
            val authState = getAuthStateUseCase.getAuthState().first()
            // Signed in gives the selected profile's account id, or null without a profile; any
            // other state uses the fixed guest name.
            val selectedProfile = getSelectedProfileUseCase.getSelectedProfile().first()
            (if (authState is AppAuthState.SignedIn) selectedProfile?.accountId else "GUEST_USER").let { username ->
                AuthenticationData(
                    username = username,
                    profileId = selectedProfile?.id,
                    token = verifiedToken
                ).toMaybe()
            }
        } ?: Maybe.None
}
