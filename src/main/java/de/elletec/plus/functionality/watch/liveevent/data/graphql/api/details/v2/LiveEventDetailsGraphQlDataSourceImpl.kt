/*
 * Fetches live event details, recommendations, or both by event id through an injected Apollo
 * client. Each method builds one GraphQL query and passes it with a mapping lambda to
 * statefulApiCall, which this class gets by delegating StatefulGraphQlDataSource to the injected
 * implementation. The mapping lambdas ignore their second argument and only convert the response
 * data into content objects.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper.getLiveEventRecommendations
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper.toLiveEventDetailsContent
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper.toLiveEventDetailsContentWithRecommendations
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsV2Query

import javax.inject.Singleton

/**
 * Kotlin `by` delegation forwards every StatefulGraphQlDataSource member to the injected
 * implementation, so statefulApiCall is not defined here.
 */
@Singleton
class LiveEventDetailsGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource
        by statefulGraphQlDataSourceImpl, LiveEventDetailsGraphQlDataSource {

    // Lacks `override`, so it is not part of LiveEventDetailsGraphQlDataSource and can only be
    // called through this concrete type.
    fun getLiveEventDetails(eventId: String) =
        statefulApiCall(transform = { data, _ ->
            data.toLiveEventDetailsContent()
        }, apolloCall = {
            apolloClient.query(GetLiveEventDetailsV2Query(eventId))
        })

    override fun getLiveEventRecommendations(eventId: String) =
        statefulApiCall(transform = { data, _ ->
            data.getLiveEventRecommendations()
        }, apolloCall = {
            apolloClient.query(GetLiveEventRecommendationsV2Query(eventId))
        })

    // filterUniqueTeaserWidgets never reaches the server: the query is the same for both values,
    // and only the mapper's output changes.
    override fun getLiveEventDetailsWithRecommendations(
        eventId: String,
        filterUniqueTeaserWidgets: Boolean
    ) =
        statefulApiCall(transform = { data, _ ->
            data.toLiveEventDetailsContentWithRecommendations(filterUniqueTeaserWidgets)
        }, apolloCall = {
            apolloClient.query(GetLiveEventDetailsWithRecommendationsV2Query(eventId))
        })
}
