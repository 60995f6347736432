package de.elletec.plus.functionality.core.auth.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * Results arrive as star-projected flows, so callers must cast emitted values.
 */
interface AppAuthDataSource {
    fun fetchUserInfo(accessToken: String): Flow<*>
    fun revokeAccessToken(accessToken: String): Flow<*>
}
