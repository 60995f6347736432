package de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations

import javax.inject.Qualifier

/**
 * The base [ApolloClient][com.apollographql.apollo3.ApolloClient] connected to the
 * GraphQL endpoint with the configured OkHttpClient, without caching or cache-validity interceptors.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RtlBaseApolloClient
