/*
 * Registers the PairContract as a PairCarrier that holds the ResolvedTask and ResolvedListTask
 * factories from FunctionModuleRegistrar, found under FunctionKeys.function2Key and
 * FunctionKeys.function3Key.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.fetch.pairs.PairCarrier
import com.garlemex.sdk.internal.fetch.pairs.PairContract

internal class FunctionPairRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registry.register(
            PairContract::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createPair(registry)
        }
    }

    private fun createPair(registry: ServiceRegistry): PairContract {
        // Both lookups run when this factory runs, so the FunctionModuleRegistrar entries must
        // already be registered by then.
        val first = registry.getRequired(
            Function2::class,
            FunctionKeys.function2Key
        ) as Function2<*, *, *>
        // The star-projected casts check only the function arity, not the parameter or result
        // types.
        val second = registry.getRequired(
            Function3::class,
            FunctionKeys.function3Key
        ) as Function3<*, *, *, *>
        return PairCarrier(first, second)
    }
}
