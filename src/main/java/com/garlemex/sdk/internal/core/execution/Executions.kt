package com.garlemex.sdk.internal.core.execution

import java.util.concurrent.Executor

/** Hands this task to [executor] and returns it, so the caller keeps a handle on it. */
fun <T : Runnable> T.executeOn(executor: Executor): T {
    executor.execute(this)
    return this
}
