package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.modules.WebSourceKeys
import com.garlemex.sdk.internal.common.module.ModuleKeys
import com.garlemex.sdk.internal.common.source.WebSource
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.util.Observable2
import com.garlemex.sdk.internal.d.network.NetworkKeys
import com.garlemex.sdk.internal.c.event.ConnectionOptions
import com.garlemex.sdk.internal.c.flow.NullableStringFetcher
import com.garlemex.sdk.internal.c.flow.ObservableStateHolder
import com.garlemex.sdk.internal.relive.websocket.WebSocketFactory
import java.util.concurrent.Executor
import okhttp3.OkHttpClient

internal class NetworkModule : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerAll(registry)
    }

    fun registerAll(registry: ServiceRegistry) {
        registry.register(
            ConnectionOptions::class,
            qualifier = null,
            createsInstances = false,
            dependencies = true,
            factory = { buildHttpClient(registry) }
        )
        registry.register(
            Function0::class,
            Qualifiers.getSupplierKey(),
            createsInstances = false,
            dependencies = true,
            factory = { buildSupplier(registry) }
        )
        registry.register(
            Function1::class,
            Qualifiers.getTransformerKey(),
            createsInstances = false,
            dependencies = true,
            factory = { buildTransformer(registry) }
        )
    }

    /**
     * Binds ConnectionOptions with a null qualifier. It is built over the OkHttpClient registered
     * under the dispatcher key, not a default client.
     */
    private fun buildHttpClient(registry: ServiceRegistry): ConnectionOptions {
        return WebSocketFactory(
            registry.getRequired<OkHttpClient>(
                OkHttpClient::class,
                NetworkKeys.getDispatcherKey()
            )
        )
    }

    /**
     * Requires the WebSource bound under WebSourceKeys' key to be registered before this supplier
     * is first resolved.
     */
    private fun buildSupplier(registry: ServiceRegistry): Function0<*> {
        return NullableStringFetcher(registry.getRequired<WebSource>(WebSource::class, WebSourceKeys.getKey()))
    }

    /**
     * Returns a function rather than a holder. Each call builds a new ObservableStateHolder for
     * the given Observable2 and repeats the three registry lookups at that time, so those bindings
     * must exist whenever the function is called.
     */
    private fun buildTransformer(registry: ServiceRegistry): Function1<Observable2, ObservableStateHolder> {
        return { cache: Observable2 ->
            ObservableStateHolder(
                registry.getRequired<(String) -> Any>(
                    Function1::class,
                    ServiceKeys.getTwentiethKey()
                ),
                cache,
                registry.getRequired<Observable2>(
                    Observable2::class,
                    ModuleKeys.getExecutorKey()
                ),
                registry.getRequired<Executor>(Executor::class, QualifierKeys.getMainKey())
            )
        }
    }
}
