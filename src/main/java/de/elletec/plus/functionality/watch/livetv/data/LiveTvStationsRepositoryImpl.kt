/*
 * Serves live TV stations as one shared stream of load events that refreshes itself on two timers.
 * An inner pipeline fetches station data from the GraphQL data source and schedules its next fetch
 * from each result. An outer pipeline maps each successful fetch to stations against the current
 * clock and maps them again on its own timer. getLiveTvStationsList changes the mutable filter,
 * triggers refreshes when needed and hands every caller the same shared flow.
 */
package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.datetime.Clock

open class LiveTvStationsRepositoryImpl(
    private val dataSource: LiveTvGraphQlDataSource,
    private val clock: Clock,
    ioDispatcher: CoroutineDispatcher,
    private var filter: LiveTvStationsFilter,
) {

    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    // Delay before the station data is loaded again from the data source
    private val bufferDelay = MutableStateFlow(0L)

    /**
     * The replay buffer is primed with Unit so combine has a value and the first fetch starts at
     * once; tryEmit cannot fail here because the replay buffer always has room.
     */
    private val refreshRequests = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /**
     * mapLatest cancels a pending delay when a new value arrives, so each new delay replaces the
     * old timer. Every emission restarts the fetch through flatMapLatest, which cancels any fetch
     * still running and reads the filter afresh.
     */
    private val bufferedLiveTvStations = combine(
        refreshRequests,
        bufferDelay.mapLatest { delay(it) },
    ) { _, _ -> }
        .flatMapLatest {
            dataSource.getLiveTvStations(
                stationIds = filter.stationIds,
                includeBroadcastChannels = filter.includeBroadcastChannels,
                includeFastChannels = filter.includeFastChannels,
                4,
                filter.includeVodMetadata,
            ).onEach { event ->
                if (event is LoadEvent.Result) {
                    // Writing a new delay starts the timer; when it elapses, combine emits and the
                    // fetch runs again.
                    bufferDelay.value = calculateRandomizedRefreshDelay(
                        result = event,
                        clock = clock,
                    )
                }
            }
        }
        .onCompletion { bufferDelay.value = 0 }

    // Delay before the buffered stations are mapped again against the current time
    private val liveTvDelay = MutableStateFlow(0L)

    /**
     * In liveTvStations each emission is also forwarded to refreshRequests, so one request both
     * maps again and fetches again.
     */
    private val liveRefreshRequests = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /**
     * Loading and Error pass through unchanged, while Success is mapped again with clock.now() on
     * each emission. Sharing starts with the first collector, never stops, and replays the latest
     * event.
     */
    private val liveTvStations: SharedFlow<LoadEvent<List<LiveTvStation>>> = combine(
        liveRefreshRequests.onEach { refreshRequests.tryEmit(Unit) },
        liveTvDelay.mapLatest { delay(it) },
        bufferedLiveTvStations,
    ) { _, _, event ->
        when (event) {
            is LoadEvent.Loading,
            is LoadEvent.Error,
            -> event

            is LoadEvent.Success -> LoadEvent.Success(
                data = event.data.map { dto ->
                    dto.toLiveTvStation(
                        now = clock.now(),
                    )
                },
            )
        }
    }
        .onEach { event ->
            if (event is LoadEvent.Result) {
                liveTvDelay.value = getRefreshDelay(
                    result = event,
                    clock = clock,
                )
            }
        }
        .onCompletion { liveTvDelay.value = 0 }
        .shareIn(scope, SharingStarted.Lazily, 1)

    fun getLiveTvStationsList(
        forceRefresh: Boolean = false,
        filterStationIds: List<String>? = null,
    ): Flow<LoadEvent<List<LiveTvStation>>> {
        // The default null clears the filter, so if stationIds is ["a"], calling with no ids sets
        // stationIds to null and triggers a refresh.
        val isSameFilter = filter.stationIds == filterStationIds
        if (!isSameFilter) {
            filter = filter.copy(stationIds = filterStationIds)
        }
        // The last cached Error lets a later call retry without forceRefresh.
        val hasError = liveTvStations.replayCache.lastOrNull() is LoadEvent.Error
        if (forceRefresh || !isSameFilter || hasError) {
            liveRefreshRequests.tryEmit(Unit)
        }
        return liveTvStations
    }
}
