/*
 * Attaches the current auth state's access token to each outgoing request as a bearer
 * Authorization header, and passes the request on unchanged when there is no token.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import javax.inject.Inject

import dagger.Lazy
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.interactor.common.AccessTokenInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AccessTokenInterceptorImpl @Inject constructor(
    private val authStateProvider: Lazy<AuthStateProvider>,
) : AccessTokenInterceptor {

    /**
     * header() replaces any existing Authorization value rather than adding a second one, so a
     * token abc becomes exactly Bearer abc.
     */
    private fun Request.withAccessToken(token: String): Request = this.newBuilder()
        .header(InterceptorConstants.HEADER_AUTHORIZATION, String.format(InterceptorConstants.BEARER, token))
        .build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Blocks the calling network thread until the auth state flow emits; first() throws if the
        // flow completes without emitting, and the provider is only resolved here, on the first
        // intercept.
        val authState = runBlocking { authStateProvider.get().authState.first() }

        val accessToken = when (authState) {
            is AppAuthState.Guest -> authState.accessToken
            is AppAuthState.SignedIn -> authState.accessToken
        }

        return when (val token = accessToken) {
            null -> chain.proceed(request)
            else -> {
                chain.proceed(request.withAccessToken(token))
            }
        }
    }
}
