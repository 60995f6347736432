/*
 * Delivers a value to a listener on the given executor, or on the calling thread when none is set.
 */
package com.garlemex.sdk.internal.core.store

import java.util.concurrent.Executor

internal data class ObserveOnListener<T>(val listener: (T) -> Unit, val executor: Executor?) {
    fun notifyListener(value: T) {
        val listenerRunnable = { listener.invoke(value) }
        executor?.let { it.execute(listenerRunnable) } ?: listenerRunnable()
    }
}
