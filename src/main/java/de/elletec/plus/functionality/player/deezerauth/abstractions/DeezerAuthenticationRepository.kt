package de.elletec.plus.functionality.player.deezerauth.abstractions

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface DeezerAuthenticationRepository {
    /**
     * Returns the outcome of one authentication. forceLogout defaults to false, which skips the
     * login while the last one is recent.
     */
    suspend fun authenticate(
        forceLogout: Boolean = false,
    ): LoadEvent<Unit>

    suspend fun getAuthHttpHeaders(): LoadEvent<Map<String, String>>

    fun observeAuthenticationState(): Flow<DeezerAuthTokenState>
}
