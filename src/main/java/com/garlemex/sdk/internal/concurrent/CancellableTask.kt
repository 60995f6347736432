package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.common.DeezerCallback
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.FutureTask

/**
 * Request to an executor that also support cancellation.
 *
 * Use a processor to run the request. And an action call When canceled.
 */
@Suppress("UNCHECKED_CAST")
internal class CancellableTask<T>(
    function: (callback: DeezerCallback<Any?>) -> Unit,
    blockingRunner: BlockingRunner,
    private val cancelAction: (() -> Unit)?
) : FutureTask<T>(Callable {
    /**
     * Blocks the task's thread until the function reports a result through its callback.
     */
    try {
        blockingRunner.blockingGet(function)
    } catch (exception: InterruptedException) {
        // an interrupted wait is reported as a cancellation of the task
        throw CancellationException()
    } as T
}) {

    // The cancel action runs first. When one is given, the thread is never interrupted, and
    // stopping the request is left to that action.
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancelAction?.invoke()

        return super.cancel(if (cancelAction != null) false else mayInterruptIfRunning)
    }
}
