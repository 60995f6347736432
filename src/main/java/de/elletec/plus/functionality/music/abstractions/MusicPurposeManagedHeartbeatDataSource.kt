package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType

/**
 * Data source for heartbeat streams that are managed by purpose.
 */
interface MusicPurposeManagedHeartbeatDataSource {

    /**
     * Requests the heartbeat stream for the given purpose and type.
     */
    suspend fun fetchHeartbeatStream(
        streamPurpose: HeartbeatStreamPurpose,
        streamType: HeartbeatStreamType,
    )
}
