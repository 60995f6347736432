/*
 * Assembles a ResolverStore from a ResolverConfig by running both registration steps on one shared
 * registry.
 */
package com.garlemex.sdk.internal.di.setup

import com.garlemex.sdk.internal.common.container.ComponentRegistry2
import com.garlemex.sdk.internal.playback.config.ResolverConfig
import com.garlemex.sdk.internal.media.resolver.ResolverStore

internal object SdkComponentFactory {
    /**
     * A single registry for the object, so repeated createComponent calls register into the same
     * instance.
     */
    private val registry: ComponentRegistry2 = ComponentRegistry2()

    @JvmStatic
    fun createComponent(config: ResolverConfig): ResolverStore {
        BindingsRegistrar(config).registerBindings(registry)
        ComponentBinder()
        ComponentBinder.registerComponents(registry)
        return registry.get(ResolverStore::class.java)
    }
}
