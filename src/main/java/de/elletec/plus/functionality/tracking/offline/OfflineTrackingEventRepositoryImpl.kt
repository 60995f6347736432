/*
 * Singleton repository that hands every call to the offline tracking data source; the only
 * conversion it does is turning the removal array into a list.
 */
package de.elletec.plus.functionality.tracking.offline

import javax.inject.Inject
import de.elletec.plus.functionality.tracking.offline.datasource.OfflineTrackingDatasource
import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent
import javax.inject.Singleton

@Singleton
internal class OfflineTrackingEventRepositoryImpl @Inject constructor(
    private val datasource: OfflineTrackingDatasource
) : OfflineTrackingEventRepository {

    /**
     * The result is never null here, even though the interface allows null, because the data
     * source's return type is a non-null list.
     */
    override suspend fun getOfflineTrackingEvents(
        count: Int?
    ): List<OfflineTrackingEvent> =
        datasource.getOfflineTrackingEvents(count)

    override suspend fun removeEvents(event: Array<OfflineTrackingEvent>) =
        datasource.removeEvents(events = event.toList())

    override suspend fun insertEvents(events: List<OfflineTrackingEvent>) =
        datasource.insertEvents(events = events)

}
