package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.common.DeezerCallback

/**
 * Create CancellableTask to be request to the submitter.
 */
internal class TaskFactory(private val blockingRunner: BlockingRunner) {

    /**
     * Create a new task by using the processor.
     *
     * @param function function that process the request.
     * @return the new task
     */
    fun <T> create(
        function: (callback: DeezerCallback<Any?>) -> Unit,
        cancelAction: (() -> Unit)? = null
    ): CancellableTask<T> {
        // Every task shares this factory's runner. Without a cancel action, cancel may interrupt
        // the blocked thread, and the task reports that as a cancellation.
        return CancellableTask(function, blockingRunner, cancelAction)
    }
}
