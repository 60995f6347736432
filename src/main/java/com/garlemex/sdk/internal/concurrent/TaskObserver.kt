package com.garlemex.sdk.internal.concurrent

/**
 * Observe a request. It can receive any completion or cancellation action
 *
 */
internal interface TaskObserver<T> {

    /**
     * Observe a state change.
     *
     * @param task task executed to complete request
     */
    fun onStateChanged(task: RequestTask<*>)

    /**
     * request Cancelled.
     */
    fun onCancelled()
}
