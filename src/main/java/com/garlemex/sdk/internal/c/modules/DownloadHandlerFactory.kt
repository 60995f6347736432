/*
 * Turns a RendererListener into a DelayedPlayerDelegate that runs on the BlockingRunner bound
 * under fixedPoolKey. Because the factory is itself a Function1, the registry can hand it out as a
 * plain function.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.fixedPoolKey
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.decorator.DelayedPlayerDelegate
import com.garlemex.sdk.internal.core.renderer.RendererListener

/** Wraps a renderer listener in a delegate backed by the fixed pool runner. */
internal class DownloadHandlerFactory(private val registry: ServiceRegistry) :
    (RendererListener) -> DelayedPlayerDelegate {

    override fun invoke(listener: RendererListener): DelayedPlayerDelegate {
        return createDownloadHandler(listener)
    }

    /**
     * The runner is looked up on each call, not cached, so every delegate gets whatever the
     * registry holds at that moment.
     */
    private fun createDownloadHandler(listener: RendererListener) =
        DelayedPlayerDelegate(listener, registry.getRequired(BlockingRunner::class, qualifier = fixedPoolKey))
}
