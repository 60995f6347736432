/*
 * Declares a single suspend call that sends a heartbeat and returns one load event.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.utils.core.loading.LoadEvent

interface PodcastHeartbeatDataSource {
    suspend fun sendHeartbeat(): LoadEvent<Unit>
}
