package com.garlemex.sdk.internal.async2

import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Default [AsyncLoader] implementation that resolves task providers by key.
 */
public class ResolvingAsyncLoader(
    private val resolver: (String) -> TaskProvider<*>
) : AsyncLoader {

    /**
     * The resolver runs on every call, so this loader never caches a provider for a key.
     */
    override fun load(
        key: String,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> = resolver(key).createTask(callback)
}
