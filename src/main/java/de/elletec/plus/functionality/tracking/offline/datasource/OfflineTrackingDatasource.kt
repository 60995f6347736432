/*
 * Converts between offline tracking models and their database form: events are mapped to entities
 * before writes and deletes, and entities are mapped back to models after reads.
 */
package de.elletec.plus.functionality.tracking.offline.datasource

import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao
import de.elletec.plus.functionality.tracking.offline.mapper.OfflineTrackingEventMapper
import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OfflineTrackingDatasource @Inject constructor(
    private val eventsDao: OfflineTrackingEventDao,
    private val mapper: OfflineTrackingEventMapper
) {
    suspend fun insertEvents(events: List<OfflineTrackingEvent>) {
        val dbEvents = events.map { mapper.toDb(it) }
        eventsDao.upsert(dbEvents)
    }

    /**
     * A count of 0 is not treated as missing; it still goes to the limited query, and only a null
     * count reads all events straight away.
     */
    suspend fun getOfflineTrackingEvents(
        count: Int?
    ): List<OfflineTrackingEvent> {
        // falls back to all events when no count is given or the limited query yields null
        return (count?.let { eventsDao.getLimited(it) } ?: eventsDao.getAll())
            .map { mapper.toModel(it) }
    }

    /**
     * Deletion uses freshly mapped entities, so it removes stored rows only if the mapper builds
     * entities the DAO can match to them.
     */
    suspend fun removeEvents(
        events: List<OfflineTrackingEvent>
    ) =
        eventsDao.delete(events = events.map { mapper.toDb(it) })

}
