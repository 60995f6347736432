/*
 * Fetches user info for the environment's auth realm and authorizes the request with the signed-in
 * access token as a Bearer header.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.functionality.core.auth.entities.AppAuthState

class UserInfoLambda(private val impl: RetrofitDataSourceImpl, private val authState: AppAuthState) {
    suspend operator fun invoke() = with(impl) {
        // The cast throws unless authState is SignedIn, so callers must pass a signed-in state.
        ssoApiService.fetchUserInfo(
            environment.authConfig.realm,
            "Bearer ${(authState as AppAuthState.SignedIn).accessToken}"
        )
    }
}
