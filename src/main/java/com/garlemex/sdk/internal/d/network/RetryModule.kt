/*
 * Registers under scopeKey a Function1 that, given a Long, builds an ExpiringValidator. The
 * validator reads a token's expirationDate, falls back to its considerValidIfMissingExpirationDate
 * flag, and uses the given Long as ttl.
 */
package com.garlemex.sdk.internal.d.network

import com.garlemex.sdk.internal.net.response.ExpirableToken
import com.garlemex.sdk.internal.net.request.ExpiringValidator
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.util.Clock2

/**
 * Registers a factory that builds, for a given margin, a validator of token
 * expiration dates.
 */
internal class RetryModule : ServiceInstaller {

    /**
     * Each call of the returned function looks up Clock2 again and yields a fresh validator, so
     * two margins, say 30 and 60, give two independent validators.
     */
    private fun createRetryPolicy(registry: ServiceRegistry) = { timeout: Long ->
        ExpiringValidator(
            dateExtractor = { expiringAccessToken: ExpirableToken -> expiringAccessToken.expirationDate },
            clock = registry.getRequired(Clock2::class, null) as Clock2,
            fallbackExtractor = { token: ExpirableToken -> token.considerValidIfMissingExpirationDate },
            ttl = timeout
        )
    }

    internal fun registerRetryPolicy(registry: ServiceRegistry) {
        registry.register(
            Function1::class,
            name = scopeKey,
            mustOverride = false,
            canDispose = true
        ) {
            createRetryPolicy(registry)
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerRetryPolicy(registry)
    }
}
