/*
 * Builds a path-based topic world query on the Apollo client as a deferred call.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldByPathV2Query

/**
 * Returns a suspend lambda, not a call, so the query is created only when the lambda is invoked.
 */
private fun ApolloClient.topicWorldByPathApolloCall(path: String): suspend () -> ApolloCall<TopicWorldByPathV2Query.Data> =
    { query(TopicWorldByPathV2Query(path)) }
