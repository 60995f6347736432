/*
 * Streams the broadcast station list through the shared station-loading base class. Its filter
 * sets only includeBroadcastChannels, so fast channels and VOD metadata stay false and stationIds
 * stays null.
 */
package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvDetailsRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock

/**
 * [LiveTvDetailsRepository] implementation based on GraphQL api.
 */
@Singleton
class LiveTvDetailsRepositoryImpl @Inject constructor(
    dataSource: LiveTvGraphQlDataSource,
    clock: Clock,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,

) : LiveTvStationsRepositoryImpl(
    dataSource, clock, ioDispatcher,
    LiveTvStationsFilter(includeBroadcastChannels = true)
),
    LiveTvDetailsRepository {
    override fun getDetails(forceRefresh: Boolean): Flow<LoadEvent<List<LiveTvStation>>> {
        // The fast overview calls the one-argument form, while this call passes an explicit null
        // as the second argument; each call starts a new load with the given forceRefresh.
        return getLiveTvStationsList(forceRefresh, null)
    }
}
