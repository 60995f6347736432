/*
 * Chainable helpers: executeOn hands a Runnable to an executor, and runNow runs it inline; both
 * return the receiver.
 */
package com.garlemex.sdk.internal.core.concurrent

import java.util.concurrent.Executor

fun Runnable.executeOn(executor: Executor): Runnable {
    executor.execute(this)
    return this
}

fun <T : Runnable> T.runNow(): T {
    this.run()
    return this
}
