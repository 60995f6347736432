package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import com.garlemex.sdk.internal.concurrent.RequestTask
import java.util.NoSuchElementException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import kotlin.jvm.internal.Ref

/**
 * A task that attempts to complete via fallbacks.
 *
 * @param primary The primary source of the lookup.
 * @param fallback The fallback produced on failure of [primary].
 * @param executor The executor that the fallback value will run on.
 */
internal class FallbackRequest(
        private val primary: RequestTask<RequestExecutor>,
        private val fallback: RequestTask<RequestExecutor>,
        private val executor: Executor
) : RequestTask<RequestExecutor> {

    private var done = false

    /**
     * Success comes from the primary's callback and failure from the fallback's, so a miss in the
     * primary is not reported as a failure.
     */
    override val callback: DeezerCallback<Unit> = createCallback(
            primary.callback::onSuccess, fallback.callback::onError
    )

    // Execute the primary task; if it reports a missing value, execute the fallback task
    // and then the primary task once more. Cancelling cancels the task currently running.
    override fun submit(requestExecutor: RequestExecutor, executor: Executor): FutureTask<*>? {
        // Holds the subtask in flight so the cancel hook can reach it. It is reassigned before
        // each wait.
        val currentTask = Ref.ObjectRef<FutureTask<*>?>()
        return HookedFutureTask({
            awaitPrimary(currentTask, this, requestExecutor) {
                awaitFallback(currentTask, this, requestExecutor)
                // The second primary run has no handler, so a second miss propagates instead of
                // triggering another refresh.
                awaitPrimary(currentTask, this, requestExecutor)
            }
        }, {
            currentTask.element?.cancel(true)
        }).executeOn(executor)
    }

    override val isRunning: Boolean
        get() = done

    companion object {

        /**
         * Blocks until the fallback finishes; its failure propagates as ExecutionException and the
         * primary is not retried.
         */
        private fun awaitFallback(ref: Ref.ObjectRef<FutureTask<*>?>, request: FallbackRequest, requestExecutor: RequestExecutor) {
            ref.element = request.fallback.submit(requestExecutor, request.executor)
            ref.element?.get()
        }

        private fun awaitPrimary(ref: Ref.ObjectRef<FutureTask<*>?>, request: FallbackRequest, requestExecutor: RequestExecutor, function: (() -> Unit)? = null) {
            ref.element = request.primary.submit(requestExecutor, request.executor)
            try {
                ref.element?.get()
            } catch (e: ExecutionException) {
                // Only a NoSuchElementException cause runs the handler. Other failures, or any
                // failure when no handler is given, are rethrown.
                if (function != null && e.cause is NoSuchElementException) {
                    function()
                } else {
                    throw e
                }
            }
        }
    }
}
