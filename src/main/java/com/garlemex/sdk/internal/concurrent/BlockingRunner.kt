package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.common.DeezerCallback

/**
 * Runs work on another thread and blocks the caller until it finishes. Callback-style functions
 * report their outcome through a DeezerCallback. Plain functions report it by returning or
 * throwing. The outcome passes through a transform. When the work fails, an optional error handler
 * may provide the value to return instead. A timeout of 0 waits with no limit. A nonzero timeout
 * ends the wait with a TimeoutException. The blockingGet overloads are shorthands: they return the
 * result unchanged and default to no error handler and no timeout.
 */
interface BlockingRunner {

    /**
     * Runs a piece of code that can be canceled in a blocking manner.
     *
     * If the function is canceled due to its timeout being reached
     * (if specified), this method throws a [java.util.concurrent.TimeoutException].
     *
     * @param function the function to run
     * @param errorHandler a function to handle potential errors
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     * @throws InterruptedException if the current thread is interrupted
     */
    fun blockingGet(
        function: (callback: DeezerCallback<Any?>) -> Unit,
        errorHandler: ((exception: Exception) -> Any?)? = null,
        timeoutNanos: Long = 0L
    ): Any? =
        blockingCallOrHandle(function, { it }, errorHandler, timeoutNanos)

    /**
     * Runs a piece of code that can be canceled in a blocking manner.
     *
     * If the function is canceled due to its timeout being reached
     * (if specified), this method throws a [java.util.concurrent.TimeoutException].
     *
     * @param function the function to run
     * @param transformResult how to transform the result of [function]
     * @param onError a function to handle potential errors
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     * @throws InterruptedException if the current thread is interrupted
     */
    fun blockingCallOrHandle(
        function: (callback: DeezerCallback<Any?>) -> Unit,
        transformResult: (Any?) -> Any?,
        onError: ((exception: Exception) -> Any?)?,
        timeoutNanos: Long
    ): Any?

    /**
     * Runs a piece of code that can be canceled in a blocking manner.
     *
     * If the function is canceled due to its timeout being reached
     * (if specified), this method throws a [java.util.concurrent.TimeoutException].
     *
     * @param function the function to run
     * @param errorHandler a function to handle potential errors
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     * @throws InterruptedException if the current thread is interrupted
     */
    fun blockingGet(
        function: () -> Any?,
        errorHandler: ((exception: Exception) -> Any?)? = null,
        timeoutNanos: Long = 0L
    ): Any? =
        blockingGetOrHandle(function, { it }, errorHandler, timeoutNanos)

    /**
     * Runs a piece of code that can be canceled in a blocking manner.
     *
     * If the function is canceled due to its timeout being reached
     * (if specified), this method throws a [java.util.concurrent.TimeoutException].
     *
     * @param function the function to run
     * @param handler how to transform the result of [function]
     * @param onError a function to handle potential errors
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     * @throws InterruptedException if the current thread is interrupted
     */
    fun blockingGetOrHandle(
        function: () -> Any?,
        handler: (Any?) -> Any?,
        onError: ((Exception) -> Any?)?,
        timeoutNanos: Long
    ): Any?

    /**
     * Runs a piece of code that can be canceled in a blocking manner.
     *
     * If the function is canceled due to its timeout being reached
     * (if specified), this method throws a [java.util.concurrent.TimeoutException].
     *
     * @param function the function to run
     * @param timeoutNanos the length of the timeout to apply (0 for no timeout)
     * @throws InterruptedException if the current thread is interrupted
     */
    fun runBlocking(function: () -> Unit, timeoutNanos: Long = 0L)

}
