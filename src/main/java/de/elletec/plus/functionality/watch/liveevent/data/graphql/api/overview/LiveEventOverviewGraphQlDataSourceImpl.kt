/*
 * Fetches the live events overview through the injected Apollo client and reports it as load
 * events by handing call handling to the shared stateful data source. StatefulGraphQlDataSource is
 * implemented by delegation to statefulDataSource, so statefulApiCall runs on that injected
 * instance. getLiveEventsOverview only supplies the query to run and the mapping of its response
 * data into the domain model.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.mapper.toLiveEventsOverviewData
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventsOverviewQuery
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import javax.inject.Inject
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

class LiveEventOverviewGraphQlDataSourceImpl
@Inject
constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    private val statefulDataSource: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource by statefulDataSource, LiveEventOverviewGraphQlDataSource {

    // Optional.presentIfNotNull(null) yields an absent optional, so the query is sent without that
    // argument; the transform ignores its second parameter and maps only the response data.
    override fun getLiveEventsOverview(): Flow<LoadEvent<LiveEventsOverviewData>> =
        statefulApiCall(
            transform = { data, _ -> data.toLiveEventsOverviewData() },
            apolloCall = { apolloClient.query(GetLiveEventsOverviewQuery(Optional.presentIfNotNull(null))) },
        )
}
