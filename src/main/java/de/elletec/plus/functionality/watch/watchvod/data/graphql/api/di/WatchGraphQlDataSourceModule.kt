/*
 * Supplies Hilt bindings for the watch VOD GraphQL layer. The parental-control provider starts
 * from the RtlApolloClient-qualified client and copies its builder. It then swaps in an OkHttp
 * client derived from the injected one, which adds a client-identification interceptor built from
 * the Environment and a 3000 ms whole-call timeout. The other provider binds the data-source
 * interface to its implementation, and consumers ask for the derived client through the
 * RtlParentalControlApolloClient qualifier.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.RtlApolloClientIdentificationInterceptorImpl
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSourceImpl

import java.time.Duration

import okhttp3.OkHttpClient

/**
 * No scope annotation is on either provider, so each injection receives a newly built instance
 * even though the module lives in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
object WatchGraphQlDataSourceModule {
    // Derives from the RTL client, adding client identification and a 3 s call timeout
    @Provides
    @RtlParentalControlApolloClient
    fun provideRtlParentalControlApolloClient(
        environment: Environment,
        @RtlApolloClient rtlApolloClient: ApolloClient,
        okHttpClient: OkHttpClient,
    ): ApolloClient =
        rtlApolloClient
            .newBuilder()
            .okHttpClient(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(RtlApolloClientIdentificationInterceptorImpl(environment))
                    .callTimeout(Duration.ofMillis(3000))
                    .build(),
            ).build()

    /**
     * Callers depend only on WatchGraphQlDataSource, and Hilt must be able to supply
     * WatchGraphQlDataSourceImpl for this binding to compile.
     */
    @Provides
    fun provideWatchGraphQlDataSource(impl: WatchGraphQlDataSourceImpl): WatchGraphQlDataSource = impl
}
