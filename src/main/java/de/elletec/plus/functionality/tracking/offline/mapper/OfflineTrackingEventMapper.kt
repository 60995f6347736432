/*
 * Converts offline tracking events between the domain model and the database model, copying id,
 * name, emittedAt and value field by field in both directions.
 */
package de.elletec.plus.functionality.tracking.offline.mapper

import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDB
import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineTrackingEventMapper @Inject constructor() {

    /**
     * All four fields pass through as plain strings, with no parsing or validation, so a bad
     * emittedAt is stored as given.
     */
    fun toDb(event: OfflineTrackingEvent) = OfflineTrackingEventDB(
        id = event.id,
        name = event.name,
        emittedAt = event.emittedAt,
        value = event.value
    )

    fun toModel(eventDB: OfflineTrackingEventDB) = OfflineTrackingEvent(
        id = eventDB.id,
        name = eventDB.name,
        emittedAt = eventDB.emittedAt,
        value = eventDB.value
    )

}
