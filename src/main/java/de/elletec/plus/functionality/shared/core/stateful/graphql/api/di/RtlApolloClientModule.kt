/*
 * Builds the two Apollo clients for the RTL GraphQL endpoint. The base client uses the OkHttp
 * client that carries the identification interceptor, adds the profile token HTTP interceptor and
 * enables automatic persisted queries. The second client is derived from the base client with
 * `newBuilder`, so it keeps those settings. It then adds HTTP caching and the cache validity
 * application interceptor.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import com.apollographql.apollo3.network.okHttpClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.ApolloOkHttpClientWithClientId
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlBaseApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.addCachingInterceptors
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.CacheValidityApolloInterceptor
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.RtlApolloProfileTokenHttpInterceptor
import okhttp3.OkHttpClient

/**
 * DI module for the Apollo GraphQL client.
 */
@Module
@InstallIn(SingletonComponent::class)
object RtlApolloClientModule {

    @Provides
    @RtlBaseApolloClient
    fun provideBaseApolloClient(
        environment: Environment,
        profileTokenInterceptor: RtlApolloProfileTokenHttpInterceptor,
        @ApolloOkHttpClientWithClientId okHttpClient: OkHttpClient,
    ): ApolloClient {
        // Automatic persisted queries send a query hash first and send the full query only when
        // the server does not know that hash.
        return ApolloClient.Builder()
            .serverUrl(environment.graphQLEndpoints.rtlUrl)
            .addHttpInterceptor(profileTokenInterceptor)
            .autoPersistedQueries()
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * The caching interceptors must come before `cacheValidityInterceptor`. Only then does that
     * interceptor see the operation type header that `addCachingInterceptors` sets.
     */
    @Provides
    @RtlApolloClient
    fun provideRtlApolloClient(
        @RtlBaseApolloClient baseApolloClient: ApolloClient,
        cacheValidityInterceptor: CacheValidityApolloInterceptor,
        cachingHttpInterceptor: CachingHttpInterceptor
    ): ApolloClient =
        baseApolloClient
            .newBuilder()
            .addCachingInterceptors(cachingHttpInterceptor)
            .addInterceptor(cacheValidityInterceptor)
            .build()
}
