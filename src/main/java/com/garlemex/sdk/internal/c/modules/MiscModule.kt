/*
 * Binds a TrackWrapperFunction under progressKey as a Function1, built on the BlockingRunner
 * registered under fixedPoolKey. Invoking the module as a function installs that binding.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.fixedPoolKey
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.playback.resolve.TrackWrapperFunction

internal class MiscModule : ServiceInstaller {

    fun registerDefinitions(registry: ServiceRegistry) {
        // getRequired runs inside the lambda, so the BlockingRunner only has to be bound by the
        // time the registry builds this entry, not at registration.
        registry.register(Function1::class, qualifier = progressKey, eager = false, replace = true) {
            createExtraFactory(registry)
        }
    }

    /**
     * The return type is the raw Function1, which is what callers receive when they look up
     * progressKey.
     */
    private fun createExtraFactory(registry: ServiceRegistry): Function1<*, *> {
        return TrackWrapperFunction(registry.getRequired(BlockingRunner::class, qualifier = fixedPoolKey))
    }

    /**
     * Lets the module be passed wherever a function of the registry is expected.
     */
    override operator fun invoke(registry: ServiceRegistry) = registerDefinitions(registry)
}
