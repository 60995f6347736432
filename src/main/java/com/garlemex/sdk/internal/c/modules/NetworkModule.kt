/*
 * Registers three network services in a service registry. The first is connection options backed
 * by a web socket factory over the OkHttpClient stored under dispatcherKey. The second is a string
 * supplier wrapping the TokenFetcher keyed by WebSourceKeys, and the third is a function that
 * turns an Observable of GateKeep into an ObservableStateHolder. The supplier and the function are
 * stored as raw Function0 and Function1 under keys from Qualifiers, so lookups must use those same
 * keys to find them. Every builder resolves its dependencies from the registry, so they must be
 * registered elsewhere first.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.modules.WebSourceKeys
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.c.connectionstate.ConnectionState
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.d.network.dispatcherKey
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

    private fun buildHttpClient(registry: ServiceRegistry): ConnectionOptions {
        return WebSocketFactory(
            registry.getRequired<OkHttpClient>(
                OkHttpClient::class,
                dispatcherKey
            )
        )
    }

    private fun buildSupplier(registry: ServiceRegistry): Function0<*> {
        return NullableStringFetcher(registry.getRequired(TokenFetcher::class, WebSourceKeys.getKey()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildTransformer(registry: ServiceRegistry): Function1<Observable<GateKeep>, ObservableStateHolder> {
        // Only the cache comes from the caller. The auth-to-connection mapper, the auth state
        // observable and the main executor are looked up on every call of the returned function,
        // not when the function is built, so whatever the registry holds at call time is what gets
        // used.
        return { cache: Observable<GateKeep> ->
            ObservableStateHolder(
                registry.getRequired(
                    Function1::class,
                    ServiceKeys.twentiethKey
                ) as (AuthState) -> ConnectionState,
                cache,
                registry.getRequired(
                    Observable::class,
                    com.garlemex.sdk.internal.module.ServiceKeys.executorKey
                ) as Observable<AuthState>,
                registry.getRequired(Executor::class, QualifierKeys.mainKey)
            )
        }
    }
}
