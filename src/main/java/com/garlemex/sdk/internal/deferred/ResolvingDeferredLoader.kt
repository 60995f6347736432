package com.garlemex.sdk.internal.deferred

import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Default [DeferredLoader] implementation that resolves task providers by key.
 */
public class ResolvingDeferredLoader(
    private val resolver: (String) -> TaskProvider<*>
) : DeferredLoader {

    /**
     * The resolver runs on every call, so this loader never caches a provider for a key.
     */
    override fun load(
        key: String,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> = resolver(key).createTask(callback)
}
