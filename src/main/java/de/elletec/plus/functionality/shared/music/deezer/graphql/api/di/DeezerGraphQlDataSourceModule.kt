/*
 * Tells Hilt, in the singleton component, how to supply the Deezer GraphQL data source and the
 * ApolloClient behind it. The client is built from the shared OkHttpClient, the environment's
 * Deezer endpoint, an auth-header interceptor backed by the authentication repository, the shared
 * caching interceptors and a user-agent header, and is tagged @DeezerApolloClient to keep it apart
 * from unqualified clients.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.di

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import com.apollographql.apollo3.network.okHttpClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.addCachingInterceptors
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.CacheValidityApolloInterceptor
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerUserAgentBuilder
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.interceptors.AuthHeadersApolloInterceptor

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object DeezerGraphQlDataSourceModule {

    /**
     * Anyone asking for the interface gets the implementation, which Dagger resolves from its own
     * binding.
     */
    @Provides fun bindDataSource(impl: DeezerGraphQlDataSourceImpl): DeezerGraphQlDataSource = impl

    /**
     * This binding has no scope, so Dagger runs this builder again for each place that injects the
     * qualified client.
     */
    @Provides
    @DeezerApolloClient
    fun createApolloClient(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        environment: Environment,
        cacheValidityInterceptor: CacheValidityApolloInterceptor,
        cachingHttpInterceptor: CachingHttpInterceptor,
        deezerAuthenticationRepository: DeezerAuthenticationRepository,
    ): ApolloClient {
        // Apollo chains interceptors in the order they are added, so the auth-header interceptor
        // sees each request before the ones added by addCachingInterceptors and the cache-validity
        // interceptor; the user-agent header goes on every HTTP request.
        return ApolloClient.Builder()
            .serverUrl(environment.graphQLEndpoints.deezerUrl)
            .addInterceptor(AuthHeadersApolloInterceptor(deezerAuthenticationRepository))
            .okHttpClient(okHttpClient)
            .addCachingInterceptors(cachingHttpInterceptor)
            .addInterceptor(cacheValidityInterceptor)
            .addHttpHeader(
                "user-agent",
                DeezerUserAgentBuilder.buildUserAgent(context, environment),
            )
            .build()
    }
}
