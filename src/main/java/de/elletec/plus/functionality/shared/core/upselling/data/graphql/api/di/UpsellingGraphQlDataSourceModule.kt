/*
 * Wires the upselling GraphQL layer into the app-wide Hilt graph: it derives a second Apollo
 * client from the RtlApolloClient one, swapping in the injected OkHttp client with a one-second
 * call timeout, and exposes the data source implementation under its interface.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSource
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSourceImpl
import java.time.Duration
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
internal object UpsellingGraphQlDataSourceModule {

    @RtlTimeoutApolloClient
    @Provides
    fun provideApolloClient(
        @RtlApolloClient rtlApolloClient: ApolloClient,
        okHttpClient: OkHttpClient
    ): ApolloClient {
        // newBuilder keeps the base client's Apollo settings, and the OkHttp callTimeout of 1000
        // ms bounds the whole call, from connecting through reading the response.
        return rtlApolloClient.newBuilder()
            .okHttpClient(
                okHttpClient.newBuilder()
                    .callTimeout(Duration.ofMillis(1000))
                    .build()
            )
            .build()
    }

    /**
     * A plain provider that returns the implementation as its interface, with no scope set here.
     */
    @Provides
    fun bindDataSource(
        impl: UpsellingGraphQlDataSourceImpl
    ): UpsellingGraphQlDataSource = impl
}
