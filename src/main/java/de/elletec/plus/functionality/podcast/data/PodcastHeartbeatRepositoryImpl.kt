/*
 * Forwards heartbeat requests to the injected PodcastHeartbeatDataSource, adding no logic of its
 * own, as one shared instance because the class is marked @Singleton.
 */
package de.elletec.plus.functionality.podcast.data

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastHeartbeatRepository
import de.elletec.plus.interactor.datasources.PodcastHeartbeatDataSource
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class PodcastHeartbeatRepositoryImpl @Inject constructor(private val podcastHeartbeatDataSource: PodcastHeartbeatDataSource) : PodcastHeartbeatRepository {
    override suspend fun sendHeartbeat() {
        podcastHeartbeatDataSource.sendHeartbeat()
    }
}
