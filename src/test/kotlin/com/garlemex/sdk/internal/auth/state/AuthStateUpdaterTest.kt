/*
 * Wires AuthStateUpdater between a token store and a state store, then sets tokens and checks the
 * state it writes. A user id gives a signed state, a null user id an anonymous one, and a blank
 * refresh token a de-authentication for an invalid token.
 */
package com.garlemex.sdk.internal.auth.state

import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.result.AuthState.Authenticated.AuthenticationType
import com.garlemex.sdk.internal.auth.result.AuthState.DeAuthenticated.DeAuthenticationReason
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.store.ObservableStore
import com.garlemex.sdk.internal.core.store.ValueStore
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the music SDK's sign-in state follows the tokens it receives. */
class AuthStateUpdaterTest {

    private val tokens = ObservableStore<ParsedAccessToken?>(ParsedAccessToken.empty())
    private val state = ValueStore<AuthState>(AuthState.Unauthenticated)

    init {
        // The instance is never kept: constructing it is what links the token store to the state
        // store.
        AuthStateUpdater(tokens, state)
    }

    /**
     * The payload is built with expiry 0, the given user id and a null third field.
     */
    private fun token(userId: String?) = JwtToken("raw", JwtToken.Payload(0, userId, null))

    @Test
    fun aTokenWithoutRefreshIsDroppedWhileSignedOutThenStatesFollowTheTokens() {
        // The empty token the store starts with leaves a signed-out user signed out.
        assertEquals(AuthState.Unauthenticated, state.get())

        tokens.set(ParsedAccessToken(token("u1"), "refresh"))
        assertEquals(AuthState.Authenticated(AuthenticationType.Signed("u1")), state.get())

        tokens.set(ParsedAccessToken(token(null), "refresh"))
        assertEquals(AuthState.Authenticated(AuthenticationType.Anonymous), state.get())

        // A refresh token of a single space counts as missing, so the state becomes
        // DeAuthenticated with INVALID_TOKEN.
        tokens.set(ParsedAccessToken(token("u1"), " "))
        assertEquals(AuthState.DeAuthenticated(DeAuthenticationReason.INVALID_TOKEN), state.get())
    }
}
