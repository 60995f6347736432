package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.modules.CacheKeys
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.auth.token.TokenFetcherImpl
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry

/**
 * Installs the TokenFetcher; each dependency is looked up through getRequired under its own key
 * from two key holders.
 */
internal class ComponentModule : ServiceInstaller {
    /**
     * Builds a [TokenFetcher] backed by [TokenFetcherImpl], pulling its three dependencies out
     * of the registry.
     */
    private fun ServiceRegistry.buildComponent(): TokenFetcher = TokenFetcherImpl(
        tokenStore = this.getRequired(StorageKeys.secondKey),
        fetchTaskFactory = this.getRequired(StorageKeys.thirdKey),
        authorizationValidators = this.getRequired(CacheKeys.keyB),
    )

    override fun register(registry: ServiceRegistry) {
        // A builder lambda is registered rather than an instance, so the three dependencies are
        // resolved only when the lambda runs.
        registry.register(WebSourceKeys.key) { registry.buildComponent() }
    }
}
