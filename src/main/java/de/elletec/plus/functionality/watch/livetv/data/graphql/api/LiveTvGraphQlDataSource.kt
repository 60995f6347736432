/*
 * Declares the live-TV GraphQL queries, each returning a Flow of LoadEvent so callers collect
 * loading progress and outcome over time.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api

import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStationWithEpgList
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

interface LiveTvGraphQlDataSource {

    fun getLiveTvAirtime(id: String): Flow<LoadEvent<Airtime>>

    fun getLiveTvStations(
        stationIds: List<String>?,
        includeBroadcastChannels: Boolean,
        includeFastChannels: Boolean,
        epgCount: Int,
        includeVodMetadata: Boolean
    ): Flow<LoadEvent<List<LiveTvStationWithEpgList>>>

    /**
     * Only this method takes forceRefresh, letting the caller choose per station and date.
     */
    fun getLiveTvEpgItemsForDate(
        stationId: String,
        date: LocalDate,
        forceRefresh: Boolean
    ): Flow<LoadEvent<List<CatchUpItem>>>
}
