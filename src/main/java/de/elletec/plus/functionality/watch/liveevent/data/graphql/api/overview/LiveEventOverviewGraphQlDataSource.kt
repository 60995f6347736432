/*
 * Declares the contract for loading the live events overview as a flow of load events carrying
 * LiveEventsOverviewData.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface LiveEventOverviewGraphQlDataSource {

    fun getLiveEventsOverview(): Flow<LoadEvent<LiveEventsOverviewData>>
}
