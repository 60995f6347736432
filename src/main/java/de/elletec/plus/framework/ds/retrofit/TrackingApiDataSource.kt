package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.unifiedtracking.models.TrackingEvent
import kotlinx.coroutines.flow.Flow

interface TrackingApiDataSource {

    /**
     * Sends the events; a rate-limit header on the reply is passed to onRateLimit in seconds.
     */
    fun trackEvents(events: List<TrackingEvent>, onRateLimit: (Int) -> Unit): Flow<LoadEvent<Unit>>
}
