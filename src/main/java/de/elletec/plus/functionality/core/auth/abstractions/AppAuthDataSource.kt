package de.elletec.plus.functionality.core.auth.abstractions

import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Results arrive as star-projected flows, so callers must cast emitted values.
 */
interface AppAuthDataSource {
    fun fetchUserInfo(accessToken: String): Flow<*>
    fun revokeAccessToken(accessToken: String): Flow<*>

    /** Signs in at the provider and returns the issued tokens. */
    suspend fun logIn(): LoadEvent.Result<AuthTokenResponse>

    /** A fresh access token for a guest (no signed-in user). */
    suspend fun fetchGuestToken(): LoadEvent.Result<String>
}
