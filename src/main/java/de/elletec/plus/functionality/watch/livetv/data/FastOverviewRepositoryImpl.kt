/*
 * Streams the fast station overview only while the fast feature is available. It reuses the shared
 * station-loading base class, configured to include fast channels and VOD metadata. Availability
 * values drive the loading: each true value starts a fresh station load, and each false value
 * stops it.
 */
package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.abstractions.FastOverviewRepository
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.datetime.Clock

/**
 * [FastOverviewRepository] implementation based on the GraphQL api.
 */
@Singleton
class FastOverviewRepositoryImpl @Inject constructor(
    dataSource: LiveTvGraphQlDataSource,
    clock: Clock,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val fastFeatureAvailabilityRepository: LiveTvFastFeatureAvailabilityRepository,
) : LiveTvStationsRepositoryImpl(
    dataSource, clock, ioDispatcher,
    LiveTvStationsFilter(includeFastChannels = true, includeVodMetadata = true)
),
    FastOverviewRepository {
    override fun getFastOverview(forceRefresh: Boolean): Flow<LoadEvent<List<LiveTvStation>>> {
        return fastFeatureAvailabilityRepository
            .getFastFeatureAvailability()
            .flatMapLatest {
                // flatMapLatest cancels the running load whenever a new availability value
                // arrives. For example, true then false stops the load and emits nothing more, so
                // collectors keep their last event instead of getting an empty list.
                if (it) getLiveTvStationsList(forceRefresh)
                else emptyFlow()
            }
    }
}
