package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner

/**
 * Base for decorators that run every call on the wrapped [target] through [executor].
 */
internal open class ExecutorProxy<API>(
    protected val target: API,
    private val executor: BlockingRunner,
) {

    /**
     * Runs block with target as receiver through executor.blockingGet and hands its result back to
     * the caller.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <R> callOnExecutor(block: API.() -> R): R = executor.blockingGetOrHandle({
        target.block()
    }, { it }, null, 0L) as R

    protected fun postOnExecutor(block: API.() -> Unit) = executor.runBlocking({
        target.block()
    })

}
