package com.garlemex.sdk.internal.deferred

import java.util.concurrent.FutureTask

/**
 * Contract for loading a single [FutureTask] by key.
 */
public interface DeferredLoader {
    /**
     * Loads the [FutureTask] associated with [key].
     *
     * The provided [callback] is handed to the task that is started for [key].
     */
    public fun load(
        key: String,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*>
}
