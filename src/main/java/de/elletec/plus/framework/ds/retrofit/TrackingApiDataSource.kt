package de.elletec.plus.framework.ds.retrofit

import kotlinx.coroutines.flow.Flow

interface TrackingApiDataSource {

    /**
     * A star-projected list, so events of any element type are accepted.
     */
    fun trackEvents(events: List<*>, rateLimitCallback: (Long) -> Unit): Flow<Unit>
}
