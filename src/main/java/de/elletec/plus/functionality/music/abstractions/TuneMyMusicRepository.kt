package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides import data for TuneMyMusic support.
 */
interface TuneMyMusicRepository {

    /**
     * Fetches the user's tune my music imports.
     */
    fun fetchTuneMyMusicImports(): Flow<LoadEvent<TuneMyMusic>>
}
