package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.common.DeezerCallback
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Request asynchronously to completion on an Executor.
 *
 * @param T the type of the element to observer
 */
internal interface RequestTask<T> {

    /**
     * Submit the request to the executor.
     *
     * @param result common data used to build the response
     * @param executor executor on wich the request will be submit
     */
    fun submit(result: T, executor: Executor): FutureTask<*>?

    /**
     * State of the request. Is the task running.
     *
     * Typically when the task was submitted to the executor and waiting for the response
     */
    val isRunning: Boolean

    /**
     * Get the callback define by the caller to receive request response.
     */
    val callback: DeezerCallback<Unit>

}
