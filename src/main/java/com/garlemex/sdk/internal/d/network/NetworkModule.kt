/*
 * Wires an OkHttp stack into the service registry. A base builder with 10-second connect and read
 * timeouts and a dispatcher limited to 10 requests per host is registered under builderKey, and
 * the builder under clientKey takes that builder and adds every interceptor registered under
 * interceptorKey. Two clients are then built: the one under dispatcherKey from the clientKey
 * builder, and the one under authKey from the builderKey builder. The user-agent interceptor
 * depends on HttpClientProvider, which in turn depends on NetworkConfig, here the AppInfo object.
 */
package com.garlemex.sdk.internal.d.network

import android.content.Context
import com.garlemex.sdk.internal.net.http.AppInfo
import com.garlemex.sdk.internal.net.http.UserAgentInterceptor2
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.http.HttpClientFactory
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.http.NetworkConfig
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Registers the HTTP clients, their builders and the related services.
 *
 * @property context Android context.
 */
internal class NetworkModule(private val context: Context) : ServiceInstaller {

    /**
     * Needs HttpClientProvider, which itself needs NetworkConfig, so both must be resolvable
     * before the interceptor is.
     */
    private fun createInterceptor(registry: ServiceRegistry): Interceptor =
        UserAgentInterceptor2(registry.getRequired(HttpClientProvider::class, null))

    private fun createHttpClientProvider(context: Context, registry: ServiceRegistry): HttpClientProvider =
        HttpClientFactory(context, registry.getRequired(NetworkConfig::class, null))

    private fun createDispatcher(): Dispatcher = Dispatcher().apply { maxRequestsPerHost = 10 }

    private fun createConfig(): NetworkConfig = AppInfo

    /**
     * The dispatcher is fetched under configKey, not dispatcherKey, since dispatcherKey names a
     * client.
     */
    private fun createBuilder(registry: ServiceRegistry): OkHttpClient.Builder =
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .dispatcher(registry.getRequired(Dispatcher::class, configKey))

    /**
     * Fetches the builderKey builder and adds to it each interceptor under interceptorKey, in the
     * order getAll returns them.
     */
    private fun addInterceptors(registry: ServiceRegistry): OkHttpClient.Builder =
        registry.getRequired(OkHttpClient.Builder::class, builderKey).apply {
            registry.getAll(Interceptor::class, interceptorKey).forEach { addInterceptor(it as Interceptor) }
        }

    /**
     * Built from the builderKey builder rather than the clientKey one.
     */
    private fun createClient(registry: ServiceRegistry): OkHttpClient =
        registry.getRequired(OkHttpClient.Builder::class, builderKey).build()

    /**
     * Built from the clientKey builder, so this client carries the interceptors added in
     * addInterceptors.
     */
    private fun createAltClient(registry: ServiceRegistry): OkHttpClient =
        registry.getRequired(OkHttpClient.Builder::class, clientKey).build()

    internal fun registerDefinitions(registry: ServiceRegistry) {
        registry.register(
            OkHttpClient.Builder::class,
            name = builderKey,
            mustOverride = false,
            canDispose = true
        ) {
            createBuilder(registry)
        }

        registry.register(
            OkHttpClient.Builder::class,
            name = clientKey,
            mustOverride = false,
            canDispose = true
        ) {
            addInterceptors(registry)
        }

        registry.register(
            OkHttpClient::class,
            name = dispatcherKey,
            mustOverride = false,
            canDispose = true
        ) {
            createAltClient(registry)
        }

        registry.register(
            OkHttpClient::class,
            name = authKey,
            mustOverride = false,
            canDispose = true
        ) {
            createClient(registry)
        }

        registry.register(
            HttpClientProvider::class,
            name = null,
            mustOverride = false,
            canDispose = true
        ) {
            createHttpClientProvider(context, registry)
        }

        registry.register(
            NetworkConfig::class,
            name = null,
            mustOverride = false,
            canDispose = true
        ) {
            createConfig()
        }

        // The only registration here with mustOverride set to true.
        registry.register(
            Interceptor::class,
            name = interceptorKey,
            canDispose = true,
            mustOverride = true
        ) {
            createInterceptor(registry)
        }

        registry.register(
            Dispatcher::class,
            name = configKey,
            mustOverride = false,
            canDispose = true
        ) {
            // Requests beyond 10 to one host wait in this dispatcher's queue until a running call
            // to that host finishes.
            createDispatcher()
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerDefinitions(registry)
    }
}
