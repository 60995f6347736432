/*
 * Reduces an authentication state to a connection state. Only a signed user with an ARL available
 * becomes Connected, carrying the user ID and that ARL. Every other path yields null, which the
 * elvis operator turns into Disconnected.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.c.connectionstate.ConnectionState

/**
 * Maps an [AuthState] to an [ConnectionState] object.
 *
 * @property arlSupplier Supplier of the ARL
 */
internal class ResultMapper(
        private val arlSupplier: Function0<String?>
) : Function1<AuthState, ConnectionState> {

    override fun invoke(authState: AuthState) = map(authState)

    fun map(authState: AuthState): ConnectionState {
        return when (authState) {
            is AuthState.Authenticated -> {
                // An Authenticated state with any authentication type other than Signed gives null
                // here and so ends as Disconnected.
                val user = authState.authenticationType as? AuthState.Authenticated.AuthenticationType.Signed
                // The ARL supplier is called only for signed users. If it returns null, the result
                // is Disconnected even though the user is authenticated.
                user?.let { authenticationType ->
                    arlSupplier()?.let { arl ->
                        ConnectionState.Connected(authenticationType.userId, arl)
                    }
                }
            }
            is AuthState.DeAuthenticated -> null
            AuthState.Unauthenticated -> null
        } ?: ConnectionState.Disconnected
    }
}
