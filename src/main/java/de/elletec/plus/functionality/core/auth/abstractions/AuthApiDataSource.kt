/*
 * Declares the token API calls (revoke, refresh with an option to skip retries, and logout by ID
 * token hint), each emitting its LoadEvent progress as a flow.
 */
package de.elletec.plus.functionality.core.auth.abstractions

import de.elletec.plus.functionality.core.auth.entities.AuthRefreshTokenResponse
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AuthApiDataSource {
    fun revokeToken(token: String): Flow<LoadEvent<AuthTokenResponse>>
    fun refreshTokens(refreshToken: String, skipRetries: Boolean): Flow<LoadEvent<AuthRefreshTokenResponse>>
    fun logout(idTokenHint: String): Flow<LoadEvent<Unit>>
}
