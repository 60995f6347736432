package de.elletec.plus.functionality.watch.livetv.abstractions

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/** Repository for retrieving the detailed information about a station. */
interface StationDetailsRepository {
    /**
     * Emits load events for one station.
     */
    fun getStationDetails(stationRrn: String, forceRefresh: Boolean): Flow<LoadEvent<LiveTvStation>>
}
