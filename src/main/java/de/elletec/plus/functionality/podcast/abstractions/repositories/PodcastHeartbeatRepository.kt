/*
 * Declares one suspending call that sends a heartbeat, returning nothing.
 */
package de.elletec.plus.functionality.podcast.abstractions.repositories

interface PodcastHeartbeatRepository {

    suspend fun sendHeartbeat()
}
