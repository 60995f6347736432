/*
 * Calls the SSO refresh endpoint with the environment's auth client id and secret plus the given
 * token, and returns the service result.
 */
package de.elletec.plus.framework.ds.retrofit

class RefreshTokenLambda(private val impl: RetrofitDataSourceImpl, private val token: String) {
    suspend operator fun invoke() = with(impl) {
        ssoApiService.refreshToken(
            environment.authConfig.clientId,
            environment.authConfig.clientSecret,
            token
        )
    }

}
