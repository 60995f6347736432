/*
 * Answers advertising requests with a GraphQL query sent through the injected Apollo client. The
 * call is handed to statefulApiCall from the delegated StatefulGraphQlDataSource, which turns it
 * into a flow of load events, and toAdvertising maps the query data to Advertising.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api

import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.player.mediaplayer.entities.Advertising
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.mapper.toAdvertising
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.GetAdvertisingConfigOrNullQuery
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * StatefulGraphQlDataSource is delegated to the injected instance, so statefulApiCall and the rest
 * of that interface come from it rather than from this class.
 */
@Singleton
class AdvertisingGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSource
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, AdvertisingGraphQlDataSource {

    /**
     * Always passes skipCache = true, and the rrn goes into the query as advertisingConfigId.
     * Because the device parameter is a non-null String, presentIfNotNull always sends it as a
     * present value.
     */
    override fun getAdvertising(
        rrn: String,
        platform: String,
        device: String
    ): Flow<LoadEvent<Advertising>> = statefulApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.toAdvertising()
        },
        apolloCall = {
            apolloClient.query(
                query = GetAdvertisingConfigOrNullQuery(
                    advertisingConfigId = rrn,
                    platform = platform,
                    device = Optional.presentIfNotNull(device),
                )
            )
        }
    )
}
