/*
 * Declares how catch-up items for one station and one calendar date are requested as a stream of
 * load events.
 */
package de.elletec.plus.functionality.watch.livetv.abstractions

import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

interface CatchUpRepository {

    /**
     * The GraphQL-based implementation hands all three arguments unchanged to its data source.
     */
    fun getCatchUp(
        stationRrn: String,
        date: LocalDate,
        forceRefresh: Boolean,
    ): Flow<LoadEvent<List<CatchUpItem>>>
}
