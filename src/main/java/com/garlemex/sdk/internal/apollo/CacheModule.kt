package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.d.network.scopeKey
import com.garlemex.sdk.internal.net.request.Validator
import java.util.concurrent.TimeUnit

internal class CacheModule : ServiceInstaller {

    override operator fun invoke(registry: ServiceRegistry) {
        registerCache(registry)
    }

    fun registerCache(registry: ServiceRegistry) {
        registry.register(Long::class, cacheMaxAgeKey, false, true) {
            readCacheMaxAge()
        }
        registry.register(Validator::class, cacheStoreKey, false, true) {
            provideCacheStore(registry)
        }
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private fun readCacheMaxAge(): Long = TimeUnit.DAYS.toMillis(1)

    private fun provideCacheStore(registry: ServiceRegistry): Validator<*> {
        val maxAge = registry.getRequired<Long>(Long::class, cacheMaxAgeKey)
        // The Function1 under scopeKey is treated as a (Long) -> Validator factory and
        // gets the max age in milliseconds. Its result is what cacheStoreKey resolves to.
        return (registry.getRequired(Function1::class, scopeKey) as (Long) -> Validator<*>).invoke(maxAge)
    }

}
