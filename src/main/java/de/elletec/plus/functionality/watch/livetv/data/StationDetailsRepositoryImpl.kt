/*
 * Loads the details of one live TV station by reusing the inherited station-list loading, set up
 * to include fast channels and VOD metadata. getStationDetails watches a feature-availability
 * flow. For each value it switches either to the single-station load or to a flow that emits
 * nothing. The single-station load asks for a list holding only the given identifier. It turns a
 * successful list into its first station and passes loading and error events through unchanged.
 */
package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository
import de.elletec.plus.functionality.watch.livetv.abstractions.StationDetailsRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject

class StationDetailsRepositoryImpl @Inject constructor(
    dataSource: LiveTvGraphQlDataSource,
    clock: Clock,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val fastFeatureAvailabilityRepository: LiveTvFastFeatureAvailabilityRepository
) : LiveTvStationsRepositoryImpl(
    dataSource,
    clock,
    ioDispatcher,
    filter = LiveTvStationsFilter(
        includeFastChannels = true,
        includeVodMetadata = true,
    )
), StationDetailsRepository {

    private fun loadStationDetails(
        stationRrn: String,
        forceRefresh: Boolean
    ): Flow<LoadEvent<LiveTvStation>> {
        return getLiveTvStationsList(forceRefresh, listOf(stationRrn))
            .map { loadEvent ->
                when (loadEvent) {
                    is LoadEvent.Error -> loadEvent
                    is LoadEvent.Loading -> loadEvent
                    is LoadEvent.Success -> LoadEvent.Success(data = loadEvent.data.first())
                }
            }
    }

    override fun getStationDetails(
        stationRrn: String,
        forceRefresh: Boolean
    ): Flow<LoadEvent<LiveTvStation>> {
        // flatMapLatest cancels the running station load whenever availability emits again. A
        // change to false therefore stops further station events, and a change back to true starts
        // a fresh load.
        return fastFeatureAvailabilityRepository.getFastFeatureAvailability().flatMapLatest { fastFeatureAvailable ->
            if (fastFeatureAvailable) {
                this.loadStationDetails(stationRrn, forceRefresh)
            } else {
                // emptyFlow completes without emitting, so collectors see no loading, error or
                // success event while the feature is unavailable.
                emptyFlow()
            }
        }
    }
}
