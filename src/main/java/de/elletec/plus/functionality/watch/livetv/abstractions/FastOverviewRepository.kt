/*
 * Declares how the fast station overview is streamed as load events.
 */
package de.elletec.plus.functionality.watch.livetv.abstractions

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface FastOverviewRepository {

    /**
     * FastOverviewRepositoryImpl emits nothing at all while the fast feature is unavailable.
     */
    fun getFastOverview(forceRefresh: Boolean): Flow<LoadEvent<List<LiveTvStation>>>
}
