/*
 * Declares a Dagger qualifier that marks the Deezer-specific ApolloClient binding.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeezerApolloClient
