package de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations

import javax.inject.Qualifier

/**
 * OkHttpClient without the client identification interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApolloOkHttpClient
