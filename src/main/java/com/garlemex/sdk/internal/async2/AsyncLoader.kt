package com.garlemex.sdk.internal.async2

import java.util.concurrent.FutureTask

/**
 * Contract for loading a single [FutureTask] by key.
 */
public interface AsyncLoader {

    /**
     * Loads the [FutureTask] associated with [key].
     *
     * The provided [callback] is handed to the task that is started for [key].
     */
    public fun load(key: String, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*>
}
