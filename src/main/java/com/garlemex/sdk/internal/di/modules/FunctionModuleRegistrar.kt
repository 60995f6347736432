/*
 * Registers two task factories that FunctionPairRegistrar later bundles: a Function2 under
 * FunctionKeys.function2Key that builds a ResolvedTask, and a Function3 under
 * FunctionKeys.function3Key that builds a ResolvedListTask. Both take a CoverDesc and look up the
 * HttpClient under ClientKeys.graphQlKey on each call rather than when they are registered.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.domain.graphql.HttpClient
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.fetch.resolved.ResolvedListTask
import com.garlemex.sdk.internal.fetch.resolved.ResolvedTask

internal class FunctionModuleRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registry.register(
            Function2::class,
            FunctionKeys.function2Key,
            lazyMode = false,
            replace = true
        ) {
            createFunction2(registry)
        }
        // Building either lambda reads nothing from the registry, so these two registrations can
        // happen in either order.
        registry.register(
            Function3::class,
            FunctionKeys.function3Key,
            lazyMode = false,
            replace = true
        ) {
            createFunction3(registry)
        }
    }

    /**
     * The client is looked up on every call, not once, so each task gets whatever is registered
     * under ClientKeys.graphQlKey at that moment.
     */
    private fun createFunction2(registry: ServiceRegistry): Function2<String, CoverDesc, ResolvedTask> {
        return { catalogDescriptor, coverDescriptor ->
            val client = registry.getRequired(HttpClient::class, ClientKeys.graphQlKey) as HttpClient
            ResolvedTask(catalogDescriptor, coverDescriptor, client)
        }
    }

    private fun createFunction3(registry: ServiceRegistry): Function3<List<*>, CoverDesc, Int, ResolvedListTask> {
        // As in createFunction2, the client is resolved per call; commands and requestCode pass to
        // ResolvedListTask unchanged.
        return { commands, coverDescriptor, requestCode ->
            val serverAccess = registry.getRequired(HttpClient::class, ClientKeys.graphQlKey) as HttpClient
            ResolvedListTask(commands, coverDescriptor, requestCode, serverAccess)
        }
    }
}
