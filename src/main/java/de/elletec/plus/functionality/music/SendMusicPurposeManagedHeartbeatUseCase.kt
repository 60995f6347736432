/*
 * Requests a heartbeat for a music stream by forwarding its purpose and type to the heartbeat
 * repository. Being suspend, it must run inside a coroutine, and it returns the repository's
 * result.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatRepository
import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType
import javax.inject.Inject

class SendMusicPurposeManagedHeartbeatUseCase @Inject constructor(
    private val repository: MusicPurposeManagedHeartbeatRepository,
) {
    suspend operator fun invoke(streamPurpose: HeartbeatStreamPurpose, streamType: HeartbeatStreamType) =
        repository.fetchHeartbeatStream(
            streamPurpose = streamPurpose,
            streamType = streamType
        )
}
