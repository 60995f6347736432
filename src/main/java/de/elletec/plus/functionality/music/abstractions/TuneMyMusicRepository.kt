package de.elletec.plus.functionality.music.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * Provides import data for TuneMyMusic support.
 */
interface TuneMyMusicRepository {

    /**
     * Fetches the user's tune my music imports.
     */
    fun fetchTuneMyMusicImports(): Flow<*>
}
