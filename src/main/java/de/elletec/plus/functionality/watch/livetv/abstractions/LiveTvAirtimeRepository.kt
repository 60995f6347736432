package de.elletec.plus.functionality.watch.livetv.abstractions

import de.elletec.plus.entities.Airtime
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/** Repository for retrieving the detailed information about the on air time of a station. */
interface LiveTvAirtimeRepository {
    /**
     * Emits load events for the station with the given rrn.
     */
    fun getAirtime(rrn: String): Flow<LoadEvent<Airtime>>
}
