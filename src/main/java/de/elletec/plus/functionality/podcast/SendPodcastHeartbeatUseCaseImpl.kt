/*
 * Sends a podcast heartbeat by passing the call straight to the injected repository, adding no
 * logic of its own.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastHeartbeatRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.SendPodcastHeartbeatUseCase
import javax.inject.Inject

internal class SendPodcastHeartbeatUseCaseImpl @Inject constructor(
    private val repository: PodcastHeartbeatRepository
) : SendPodcastHeartbeatUseCase {
    override suspend fun sendPodcastHeartbeat() {
        repository.sendHeartbeat()
    }
}
