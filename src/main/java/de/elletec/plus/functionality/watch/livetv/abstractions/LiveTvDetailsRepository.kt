/*
 * Declares how the live TV station list is streamed as load events.
 */
package de.elletec.plus.functionality.watch.livetv.abstractions

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface LiveTvDetailsRepository {
    /**
     * LiveTvDetailsRepositoryImpl limits this list to broadcast channels and is not gated by any
     * feature toggle.
     */
    fun getDetails(forceRefresh: Boolean): Flow<LoadEvent<List<LiveTvStation>>>
}
