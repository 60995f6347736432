package de.elletec.plus.functionality.core.auth.abstractions

import kotlinx.coroutines.flow.Flow

interface AuthApiDataSource {
    fun revokeToken(token: String): Flow<*>
    fun refreshTokens(refreshToken: String, skipRetries: Boolean): Flow<*>
    /**
     * Logout takes an ID token hint, not the access token.
     */
    fun logout(idTokenHint: String): Flow<*>
}
