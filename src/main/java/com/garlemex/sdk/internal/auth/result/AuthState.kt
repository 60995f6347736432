/*
 * Models authentication status as a closed hierarchy: authenticated (anonymous or signed with a
 * user id), deauthenticated with a reason, or unauthenticated, so an exhaustive when can cover
 * every case.
 */
package com.garlemex.sdk.internal.auth.result

internal sealed class AuthState {

    data class Authenticated(val authenticationType: AuthenticationType) : AuthState() {

        sealed class AuthenticationType {

            object Anonymous : AuthenticationType()

            data class Signed(val userId: String) : AuthenticationType()
        }
    }


    data class DeAuthenticated(val reason: DeAuthenticationReason) : AuthState() {
        enum class DeAuthenticationReason {
            EXPLICIT_REQUEST,
            INVALID_TOKEN
        }
    }

    object Unauthenticated : AuthState()
}
