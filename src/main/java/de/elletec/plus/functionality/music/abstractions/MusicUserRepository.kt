package de.elletec.plus.functionality.music.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * Provides data for user-specific features.
 */
interface MusicUserRepository {

    /**
     * Fetches the current user.
     */
    fun fetchCurrentUser(): Flow<*>
}
