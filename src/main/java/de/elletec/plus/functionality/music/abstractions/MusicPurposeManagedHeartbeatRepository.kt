package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType

/**
 * Heartbeat repository that is managed by purpose.
 *
 * @see MusicPurposeManagedHeartbeatDataSource
 */
interface MusicPurposeManagedHeartbeatRepository {

    /**
     * Requests the heartbeat stream for the given purpose and type.
     */
    suspend fun fetchHeartbeatStream(
        streamPurpose: HeartbeatStreamPurpose,
        streamType: HeartbeatStreamType,
    )
}
