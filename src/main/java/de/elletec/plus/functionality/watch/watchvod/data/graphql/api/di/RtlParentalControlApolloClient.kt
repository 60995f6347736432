package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for parental-control scoped [com.apollographql.apollo3.ApolloClient].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RtlParentalControlApolloClient
