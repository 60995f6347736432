package de.elletec.plus.functionality.core.auth.abstractions

import kotlinx.coroutines.flow.Flow

interface AuthenticationRepository {
    val authState: Flow<*>

    /**
     * Returns a nullable, untyped result, so callers must check for null and cast.
     */
    suspend fun refreshAuthState(skipRetries: Boolean): Any?
    fun handleToken(token: Flow<*>): Flow<*>

    fun observeTokens(): Flow<*>
    fun observeLogout(): Flow<*>
    fun observeLoginState(): Flow<*>
    fun clearSession()
}
