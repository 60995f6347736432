/*
 * Registers a token fetcher in the service registry under the key from WebSourceKeys.getKey(). The
 * factory lambda builds a TokenFetcherImpl by taking a CompareAndSet, a TaskProvider and a
 * Validator from the same registry under their own keys. It then casts each one from its
 * star-projected type to the type arguments the implementation expects.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.cacheStoreKey
import com.garlemex.sdk.internal.core.store.CompareAndSet
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.request.Validator
import com.garlemex.sdk.internal.net.response.ExpirableToken
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.auth.token.TokenFetcherImpl
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry

/**
 * Covers the casts in buildComponent, which are unchecked because generic type arguments are
 * erased, so a mismatched registration is not caught at the cast itself.
 */
@Suppress("UNCHECKED_CAST")
internal class ComponentModule : ServiceInstaller {
    /**
     * Builds a [TokenFetcher] backed by [TokenFetcherImpl], pulling its three dependencies out
     * of the registry.
     */
    private fun ServiceRegistry.buildComponent(): TokenFetcher = TokenFetcherImpl(
        session = this.getRequired<CompareAndSet<*, *>>(StorageKeys.secondKey) as CompareAndSet<Any?, Any?>,
        taskRunner = this.getRequired<TaskProvider<*>>(StorageKeys.thirdKey) as TaskProvider<ExpirableToken>,
        tokenCache = this.getRequired<Validator<*>>(cacheStoreKey) as Validator<ExpirableToken>,
    )

    /**
     * The component is built inside the lambda, not during installation, so the three dependencies
     * are looked up only when the registry calls that lambda.
     */
    override fun invoke(registry: ServiceRegistry) {
        registry.register<TokenFetcher>(WebSourceKeys.getKey()) { registry.buildComponent() }
    }
}
