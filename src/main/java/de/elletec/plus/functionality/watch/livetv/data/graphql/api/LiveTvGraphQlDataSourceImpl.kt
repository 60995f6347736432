/*
 * Runs the live-TV GraphQL queries through the @RtlApolloClient Apollo client and hands each one
 * to statefulApiCall, which this class gets by Kotlin delegation to the injected
 * StatefulGraphQlDataSource. Every method builds its query inside the apolloCall lambda and maps
 * the response data to domain entities in the transform lambda. The shared helper therefore
 * decides when the query runs and what Flow of LoadEvent is emitted.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStationFilterInput
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.mapper.mapToAirtime
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.mapper.toCatchUpItems
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.mapper.toLiveTvStations
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetIsLiveTvAiringAllowedQuery
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvEpgItemsForDateQuery
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvStationsQuery
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStationWithEpgList
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import javax.inject.Singleton
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

@Singleton
class LiveTvGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    private val statefulGraphQlDataSource: StatefulGraphQlDataSource
) : StatefulGraphQlDataSource by statefulGraphQlDataSource, LiveTvGraphQlDataSource {

    override fun getLiveTvAirtime(id: String): Flow<LoadEvent<Airtime>> {
        // skipCache is fixed to true here, unlike the date query, whose caller chooses it.
        return statefulApiCall(
            skipCache = true,
            apolloCall = { apolloClient.query(GetIsLiveTvAiringAllowedQuery(id = id)) },
            transform = { data, _ -> data.mapToAirtime() }
        )
    }

    override fun getLiveTvStations(
        stationIds: List<String>?,
        includeBroadcastChannels: Boolean,
        includeFastChannels: Boolean,
        epgCount: Int,
        includeVodMetadata: Boolean
    ): Flow<LoadEvent<List<LiveTvStationWithEpgList>>> {
        // Example: includeBroadcastChannels true and includeFastChannels false gives [BROADCAST],
        // while both false gives an empty list that is still sent as a present value rather than
        // omitted. A null stationIds becomes an absent Optional, so the ids field is left out of
        // the filter instead of being sent as null.
        return statefulApiCall(
            skipCache = true,
            apolloCall = {
                val channelTypes = listOfNotNull(
                    ChannelType.BROADCAST.takeIf { includeBroadcastChannels },
                    ChannelType.FAST.takeIf { includeFastChannels }
                )
                val filter = LiveTvStationFilterInput(
                    channelTypes = Optional.present(channelTypes),
                    ids = Optional.presentIfNotNull(stationIds)
                )
                apolloClient.query(
                    GetLiveTvStationsQuery(
                        filter = Optional.present(filter),
                        epgCount = epgCount,
                        includeVodMetadata = includeVodMetadata
                    )
                )
            },
            transform = { data, _ -> data.toLiveTvStations() }
        )
    }

    override fun getLiveTvEpgItemsForDate(
        stationId: String,
        date: LocalDate,
        forceRefresh: Boolean
    ): Flow<LoadEvent<List<CatchUpItem>>> {
        // skipCache takes forceRefresh directly, so each caller decides per request, whereas the
        // other two methods always pass true.
        return statefulApiCall(
            skipCache = forceRefresh,
            apolloCall = {
                apolloClient.query(
                    GetLiveTvEpgItemsForDateQuery(
                        date = date,
                        stationId = stationId
                    )
                )
            },
            transform = { data, _ ->
                data.toCatchUpItems()
            }
        )
    }
}
