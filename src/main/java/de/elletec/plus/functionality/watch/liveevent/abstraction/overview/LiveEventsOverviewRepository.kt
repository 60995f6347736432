/*
 * Declares the source of live events overview data, delivered as a flow of LoadEvent-wrapped
 * results.
 */
package de.elletec.plus.functionality.watch.liveevent.abstraction.overview

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface LiveEventsOverviewRepository {
    fun getLiveEvents(): Flow<LoadEvent<LiveEventsOverviewData>>
}
