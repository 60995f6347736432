/*
 * Builds each TokenFetcher inside a factory lambda, which pulls ModuleKeys.secondKey,
 * ModuleKeys.thirdKey and cacheStoreKey from the registry when it runs. Those entries must
 * therefore be resolvable whenever the registry invokes it. Its structure matches ReportModule and
 * differs only in the key set it reads and the key it registers under.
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
 * Registers a TokenFetcher under PlayerKeys.key, built on the RepositoryModule entries and
 * the apollo cacheStoreKey.
 */
@Suppress("UNCHECKED_CAST")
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
     * Each cast is unchecked, so the Any? and ExpirableToken type arguments are not verified at
     * lookup.
     */
    private fun buildStats(registry: ServiceRegistry): TokenFetcher =
        TokenFetcherImpl(
            session = registry.getRequired<CompareAndSet<*, *>>(key = ModuleKeys.secondKey) as CompareAndSet<Any?, Any?>,
            taskRunner = registry.getRequired<TaskProvider<*>>(key = ModuleKeys.thirdKey) as TaskProvider<ExpirableToken>,
            tokenCache = registry.getRequired<Validator<*>>(key = cacheStoreKey) as Validator<ExpirableToken>
        )

    override fun invoke(registry: ServiceRegistry) {
        registerStats(registry)
    }
}
