package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatRepository
import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType

class SendMusicPurposeManagedHeartbeatUseCase(
    private val repository: MusicPurposeManagedHeartbeatRepository,
) {
    /**
     * Suspends until the repository call finishes and returns its result unchanged, forwarding
     * purpose and type by name.
     */
    suspend operator fun invoke(streamPurpose: HeartbeatStreamPurpose, streamType: HeartbeatStreamType) =
        repository.fetchHeartbeatStream(
            streamPurpose = streamPurpose,
            streamType = streamType
        )
}
