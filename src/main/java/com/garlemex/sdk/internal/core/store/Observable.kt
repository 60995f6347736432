package com.garlemex.sdk.internal.core.store

import java.util.concurrent.Executor

/**
 * A Store whose value changes are pushed to registered listeners, optionally through an executor.
 */
interface Observable<T> : Store<T> {

    /**
     * Register a [listener] to this observable that will be notified on every store change.
     */
    fun addListener(executor: Executor? = null, listener: (T) -> Unit)

    /**
     * Removes a previously registered listener from this observable.
     */
    fun removeListener(listener: (T) -> Unit)
}
