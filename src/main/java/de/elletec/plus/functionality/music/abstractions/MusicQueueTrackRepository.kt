package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching queue tracks by their IDs.
 */
interface MusicQueueTrackRepository {

    /**
     * Loads queue tracks by their IDs.
     *
     * @param trackIds The list of track IDs to fetch.
     */
    fun fetchQueueTracks(trackIds: List<String>): Flow<LoadEvent<List<QueueTrack>>>
}
