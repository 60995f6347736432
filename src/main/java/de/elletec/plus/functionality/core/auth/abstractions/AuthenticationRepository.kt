package de.elletec.plus.functionality.core.auth.abstractions

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AuthenticationRepository {
    val authState: Flow<AppAuthState>

    /**
     * Refreshes the tokens unless the stored access token is still valid.
     */
    suspend fun refreshAuthState(skipRetries: Boolean): LoadEvent.Result<RefreshTokenIfInvalidResult>
    fun handleToken(token: Flow<*>): Flow<*>

    /** Signs in at the identity provider and stores the tokens. */
    suspend fun logIn(): LoadEvent.Result<Unit>

    /** Failed token refreshes. */
    fun observeTokens(): Flow<LoadEvent.Error>
    fun observeLogout(): Flow<*>

    /** Ends the session at the identity provider and drops the local session and profiles. */
    suspend fun logOut()
    fun observeLoginState(): Flow<*>
    fun clearSession()

    /** Signs in with a partner (Telekom) sign-on token and stores the tokens it is exchanged for. */
    fun loginWithTelekom(telekomToken: String): Flow<LoadEvent<*>>
}
