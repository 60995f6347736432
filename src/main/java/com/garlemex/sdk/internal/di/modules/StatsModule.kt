package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.modules.CacheKeys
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
 * Registers a TokenFetcher under PlayerKeys.key, built on the RepositoryModule entries and
 * CacheKeys.validatorKey.
 */
internal class StatsModule : ServiceInstaller {

    fun registerStats(registry: ServiceRegistry) {
        registry.register<TokenFetcher>(
            PlayerKeys.key,
            singleton = false,
            overwrite = true,
            factory = { buildStats(registry) }
        )
    }

    /**
     * session and tasks both use ModuleKeys, so they come from the same RepositoryModule set.
     * ReportModule builds the same type from CacheKeys2 instead.
     */
    private fun buildStats(registry: ServiceRegistry): TokenFetcher =
        TokenFetcherImpl(
            session = registry.getRequired<CompareAndSet<*>>(key = ModuleKeys.secondKey),
            tasks = registry.getRequired<TaskProvider>(key = ModuleKeys.thirdKey),
            loaders = registry.getRequired<Validator>(key = CacheKeys.validatorKey)
        )

    override fun invoke(registry: ServiceRegistry) {
        registerStats(registry)
    }
}
