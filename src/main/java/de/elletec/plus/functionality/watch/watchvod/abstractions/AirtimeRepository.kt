package de.elletec.plus.functionality.watch.watchvod.abstractions

import kotlinx.coroutines.flow.Flow

interface AirtimeRepository {
    /**
     * The element type is unspecified, so callers must check or cast what the flow emits.
     */
    fun getAirtime(rrn: String): Flow<*>
}
