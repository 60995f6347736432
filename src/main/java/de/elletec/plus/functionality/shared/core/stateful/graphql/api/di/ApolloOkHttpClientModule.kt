/*
 * Builds the OkHttp clients that the Apollo clients use for transport. The first provider builds a
 * plain client, adding a URL interceptor and full body logging only in debug builds. The second
 * provider copies that client and adds the client identification interceptor on top. Both
 * providers are unscoped, so Dagger builds a new client for each injection point.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.ApolloOkHttpClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.ApolloOkHttpClientWithClientId
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.RtlApolloClientIdentificationInterceptorImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.common.UrlInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
class ApolloOkHttpClientModule {

    /**
     * Base OkHttpClient. In debug builds it adds the URL interceptor and body logging.
     * Does NOT include the client identification interceptor.
     */
    @Provides
    @ApolloOkHttpClient
    fun createOkHttpClient(environment: Environment, logger: Logger, urlInterceptor: UrlInterceptor): OkHttpClient {
        // Release builds return this builder unchanged, with no interceptors.
        val builder = OkHttpClient.Builder()

        if (environment.isDebugBuild) {
            // Log lines go to the app's `Logger` at debug level and never reach standard output.
            val loggingInterceptor = HttpLoggingInterceptor { logger.d(msg = it) }.apply {
                // BODY logs headers and full request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
            // An application interceptor runs once per call, before the network interceptors.
            builder.addInterceptor(urlInterceptor)
            // A network interceptor logs the request as it is sent, after every application
            // interceptor, including the identification interceptor added in the derived client.
            builder.addNetworkInterceptor(loggingInterceptor)
        }

        return builder.build()
    }

    /**
     * OkHttpClient variant including the client identification interceptor.
     */
    @Provides
    @ApolloOkHttpClientWithClientId
    fun withClientIdentification(environment: Environment, @ApolloOkHttpClient okHttpClient: OkHttpClient): OkHttpClient {
        // `newBuilder` keeps the base client's interceptors and shared pools, and appends the
        // identification interceptor after them.
        return okHttpClient.newBuilder()
            .addInterceptor(RtlApolloClientIdentificationInterceptorImpl(environment))
            .build()
    }
}
