/*
 * Builds a TokenFetcherImpl from three prerequisites: the compare-and-set session and the task
 * provider that CacheModule installs under CacheKeys2.secondKey and thirdKey, and the validator
 * under cacheStoreKey. All three are looked up inside the factory lambda. Each of them must
 * therefore be registered whenever the registry invokes that lambda.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.apollo.cacheStoreKey
import com.garlemex.sdk.internal.net.response.ExpirableToken
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.auth.token.TokenFetcherImpl
import com.garlemex.sdk.internal.core.store.CompareAndSet
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.net.request.Validator

/**
 * Registers a TokenFetcher under ReportKeys.key, built on the CacheModule entries and
 * the apollo cacheStoreKey.
 */
@Suppress("UNCHECKED_CAST")
internal class ReportModule : ServiceInstaller {

    fun registerReport(registry: ServiceRegistry) {
        registry.register<TokenFetcher>(
            ReportKeys.key,
            singleton = false,
            overwrite = true,
            factory = { buildReport(registry) }
        )
    }

    /**
     * Each cast is unchecked, so the Any? and ExpirableToken type arguments are assumed rather
     * than verified when the values leave the registry.
     */
    private fun buildReport(registry: ServiceRegistry): TokenFetcher =
        TokenFetcherImpl(
            session = registry.getRequired<CompareAndSet<*, *>>(key = CacheKeys2.secondKey) as CompareAndSet<Any?, Any?>,
            taskRunner = registry.getRequired<TaskProvider<*>>(key = CacheKeys2.thirdKey) as TaskProvider<ExpirableToken>,
            tokenCache = registry.getRequired<Validator<*>>(key = cacheStoreKey) as Validator<ExpirableToken>
        )

    override fun invoke(registry: ServiceRegistry) {
        registerReport(registry)
    }
}
