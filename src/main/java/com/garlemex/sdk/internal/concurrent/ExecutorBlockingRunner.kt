/*
 * Runs work on an executor while the calling thread blocks until the work reports a result through
 * a callback or an optional timeout elapses. Every public method funnels into awaitResult, which
 * hands the work to the executor and waits on a private monitor for the first recorded outcome.
 * The two handle variants then transform a success and route exceptions, TimeoutException
 * included, to an optional error handler.
 */
package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.core.concurrent.executeOn
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * [BlockingRunner] implementation that runs the given functions on an [Executor].
 */
internal class ExecutorBlockingRunner(
    private val executor: Executor
): BlockingRunner {

    private fun now() = System.nanoTime()

    override fun runBlocking(function: () -> Unit, timeoutNanos: Long) {
        // Exceptions from function and any TimeoutException propagate to the caller, since no
        // error handler is applied here.
        awaitResult(
            { callback ->
                try {
                    function.invoke()
                    callback.onSuccess(Unit)
                } catch (throwable: Exception) {
                    callback.onError(throwable)
                }
            },
            timeoutNanos)
    }

    override fun blockingGetOrHandle(
        function: () -> Any?,
        handler: (Any?) -> Any?,
        onError: ((Exception) -> Any?)?,
        timeoutNanos: Long
    ) : Any? =
        try {
            // handler runs on the calling thread after the wait, and an exception it throws is
            // also routed to onError.
            handler(
                awaitResult(
                    { callback ->
                        try {
                            callback.onSuccess(function.invoke())
                        } catch (throwable: Exception) {
                            callback.onError(throwable)
                        }
                    },
                    timeoutNanos
                )
            )
        } catch (exception: Exception) {
            if (onError != null) {
                // A null return from onError rethrows the original exception, whereas
                // blockingCallOrHandle returns whatever onError gives, null included.
                onError(exception) ?: throw exception
            } else {
                throw exception
            }
        }

    override fun blockingCallOrHandle(
        function: (callback: DeezerCallback<Any?>) -> Unit,
        transformResult: (Any?) -> Any?,
        onError: ((exception: Exception) -> Any?)?,
        timeoutNanos: Long
    ): Any? {
        return try {
            transformResult(
                awaitResult(
                    function, timeoutNanos
                )
            )
        } catch (exception: Exception) {
            if (onError == null) {
                throw exception
            }
            onError(exception)
        }
    }

    /**
     * Wait for the result of the function execution.
     *
     * @param function function to execute, it reports its result to the given callback
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     */
    private fun awaitResult(
        function: (DeezerCallback<Any?>) -> Unit,
        timeoutNanos: Long
    ): Any? {
        // The monitor is held while the work is handed off, so a callback firing on another thread
        // blocks until wait releases the lock and cannot notify before the waiter listens.
        val lock = Object()
        val result = AtomicReference<Result<Any?>?>()
        return synchronized(lock) {
            postToExecutor {
                function.invoke(object: DeezerCallback<Any?> {
                    override fun onError(exception: Exception) {
                        synchronized(lock) {
                            // compareAndSet keeps only the first report, so any later onSuccess or
                            // onError call is ignored.
                            result.compareAndSet(null, Result.failure(exception))
                            lock.notifyAll()
                        }
                    }

                    override fun onSuccess(value: Any?) {
                        synchronized(lock) {
                            result.compareAndSet(null, Result.success(value))
                            lock.notifyAll()
                        }
                    }
                })
            }
            val startTime = now()
            var waitTime = 0L
            while (result.get() == null && (timeoutNanos == 0L || waitTime < timeoutNanos)) {
                // With timeoutNanos 0 this is max(0, -waitTime) = 0, and wait(0) blocks until
                // notified; with 10 s total and 4 s elapsed it waits 6 s; with 0.5 ms left, the 1
                // ms floor stops toMillis truncating to 0, an unbounded wait.
                val lengthOfWaitPeriod = Math.max(
                    if (timeoutNanos == 0L) 0L else TimeUnit.MILLISECONDS.toNanos(1),
                    timeoutNanos - waitTime
                )
                lock.wait(
                    TimeUnit.NANOSECONDS.toMillis(lengthOfWaitPeriod)
                )
                waitTime = now() - startTime
            }
            (result.get() ?: throw TimeoutException("Action has timed out")).getOrThrow()
        }
    }

    private fun postToExecutor(function: () -> Unit) {
        Runnable { function.invoke() }.executeOn(executor)
    }
}
