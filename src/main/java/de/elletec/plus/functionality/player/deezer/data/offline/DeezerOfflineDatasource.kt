/*
 * Contract for offline track storage: callers request download, removal or state refresh for lists
 * of track ids, then observe per-track states in a map keyed by string, plus errors.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import kotlinx.coroutines.flow.Flow

interface DeezerOfflineDatasource {
    val offlineStates: Flow<Map<String, TrackOfflineState>>
    fun download(tracksIds: List<TrackIds>)
    fun remove(tracksIds: List<TrackIds>)
    fun refresh(tracksIds: List<TrackIds>)
    val error: Flow<DeezerPlayerError>
}
