package de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations

import javax.inject.Qualifier

/**
 * The ApolloClient with HTTP caching and the cache validity application interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RtlApolloClient
