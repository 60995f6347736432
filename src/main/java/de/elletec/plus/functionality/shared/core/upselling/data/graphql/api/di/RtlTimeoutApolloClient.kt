package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the Apollo Client whose OkHttp client uses a shortened timeout.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class RtlTimeoutApolloClient
