/*
 * Contract for storing, reading and deleting offline tracking events, where a read may be limited
 * by a count.
 */
package de.elletec.plus.functionality.tracking.offline

import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent

interface OfflineTrackingEventRepository {
    suspend fun getOfflineTrackingEvents(count: Int?): List<OfflineTrackingEvent>?
    suspend fun removeEvents(event: Array<OfflineTrackingEvent>)
    suspend fun insertEvents(events: List<OfflineTrackingEvent>)
}
