package de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations

import javax.inject.Qualifier

/**
 * OkHttpClient including the client identification interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApolloOkHttpClientWithClientId
