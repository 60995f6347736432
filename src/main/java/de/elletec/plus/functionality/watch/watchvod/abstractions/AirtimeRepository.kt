/*
 * Streams, as LoadEvent updates, the Airtime looked up for a given rrn string.
 */
package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.elletec.plus.entities.Airtime
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AirtimeRepository {
    fun getAirtime(rrn: String): Flow<LoadEvent<Airtime>>
}
