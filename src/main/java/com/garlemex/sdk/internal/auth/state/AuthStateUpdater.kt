/*
 * Mirrors each token published by the observable into the AuthState store. The listener added at
 * construction maps the token through parseResult and writes the result, but drops a
 * DeAuthenticated result while the store already holds Unauthenticated.
 */
package com.garlemex.sdk.internal.auth.state

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.Store

internal class AuthStateUpdater(
    tokens: Observable<ParsedAccessToken?>,
    private val store: Store<AuthState>,
) {
    init {
        tokens.addListener { result ->
            result
                .let { value -> parseResult(value) }
                .takeIf { value -> !(value is AuthState.DeAuthenticated && store.get() == AuthState.Unauthenticated) }
                ?.let { value -> store.set(value) }
        }
    }

    /**
     * No token means EXPLICIT_REQUEST and a token without a refresh token means INVALID_TOKEN.
     * Otherwise the result is Signed when the payload carries userId, else Anonymous.
     */
    private fun parseResult(result: ParsedAccessToken?): AuthState {
        // The safe call turns a missing token into null, so the when below handles three cases:
        // null, false and true.
        return result
            ?.let { value -> value.hasRefreshToken() }
            .let { value ->
                when (value) {
                    null -> AuthState.DeAuthenticated(AuthState.DeAuthenticated.DeAuthenticationReason.EXPLICIT_REQUEST)
                    false -> AuthState.DeAuthenticated(AuthState.DeAuthenticated.DeAuthenticationReason.INVALID_TOKEN)
                    // For example, a token with a refresh token and payload userId "u1" gives
                    // Authenticated(Signed("u1")). A missing jwt, payload or userId gives
                    // Anonymous.
                    true -> AuthState.Authenticated(result?.let { token -> token.jwt?.payload }.let { payload ->
                        payload
                            ?.let { content -> content.userId?.let { userId -> AuthState.Authenticated.AuthenticationType.Signed(userId) } }
                            ?: AuthState.Authenticated.AuthenticationType.Anonymous
                    })
                }
            }
    }

}
