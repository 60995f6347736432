/*
 * Wraps a function in a FutureTask that runs an extra hook whenever cancel is called.
 */
package com.garlemex.sdk.internal.concurrent

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * FutureTask that invoke a function on cancel.
 */
internal class HookedFutureTask<T>(
    function: () -> T,
    private val onCancel: () -> Unit
) : FutureTask<T>(Callable { function.invoke() }) {

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // The hook runs even if the task has already finished.
        onCancel.invoke()

        return super.cancel(mayInterruptIfRunning)
    }

}
