/*
 * Loads live event details and recommendations over GraphQL as flows of LoadEvent. Each method
 * builds one Apollo query for the given event id. It hands that query to statefulApiCall, which is
 * delegated to the injected StatefulGraphQlDataSourceImpl, along with a transform that maps the
 * response data to an entity through the v1 mapper extensions. Every transform ignores its second
 * argument.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1.mapper.getRecommendedLiveEvents
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1.mapper.toLiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1.mapper.toLiveEventDetailsWithRecommendations
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
internal class LiveEventDetailsGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, LiveEventDetailsGraphQlDataSource {

    /**
     * This method is not part of LiveEventDetailsGraphQlDataSource, so callers that hold the
     * interface type cannot reach it. It returns the details alone, without recommendations.
     */
    fun getLiveEventDetails(eventId: String): Flow<LoadEvent<LiveEventDetailsData?>> =
        statefulApiCall(
            transform = { data, _ -> data.toLiveEventDetailsData() },
        ) {
            // The block only builds an Apollo call. Executing it and wrapping the mapped result in
            // LoadEvent is left to statefulApiCall.
            apolloClient.query(GetLiveEventDetailsQuery(eventId))
        }

    /**
     * This returns only the recommendation teasers, taken from the response data by
     * getRecommendedLiveEvents.
     */
    override fun getLiveEventRecommendations(eventId: String): Flow<LoadEvent<List<TeaserWidgetWatch>?>> =
        statefulApiCall(
            transform = { data, _ -> data.getRecommendedLiveEvents() },
        ) {
            apolloClient.query(GetLiveEventRecommendationsQuery(eventId))
        }

    /**
     * filterUniqueTeaserWidgets is only passed through to the mapper. The query sent is the same
     * whatever its value.
     */
    override fun getLiveEventDetailsWithRecommendations(eventId: String, filterUniqueTeaserWidgets: Boolean): Flow<LoadEvent<LiveEventDetailsContent?>> =
        statefulApiCall(
            transform = { data, _ -> data.toLiveEventDetailsWithRecommendations(filterUniqueTeaserWidgets) },
        ) {
            apolloClient.query(GetLiveEventDetailsWithRecommendationsQuery(eventId))
        }
}
