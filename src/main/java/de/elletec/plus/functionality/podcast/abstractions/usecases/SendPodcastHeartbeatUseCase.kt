/*
 * Declares one suspending call that sends a podcast heartbeat.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

interface SendPodcastHeartbeatUseCase {
    suspend fun sendPodcastHeartbeat()
}
