package de.elletec.plus.functionality.player.deezerauth.abstractions

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface DeezerAuthenticationRepository {
    suspend fun logout()
    /**
     * Results arrive as a Flow of load states rather than a single value. forceLogout defaults to
     * false.
     */
    suspend fun authenticate(
        forceLogout: Boolean = false,
    ): Flow<LoadEvent<Unit>>

    fun observeAuthenticationState(): Flow<LoadEvent<String>>
}
