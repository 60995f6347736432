/*
 * Wraps the lateinit task as a function that awaits its result.
 */
package com.garlemex.sdk.internal.core.concurrent

import java.util.concurrent.FutureTask

internal class AwaitTask<T> : () -> T {

    lateinit var task: FutureTask<T>

    override fun invoke(): T {
        return task.await()
    }

}
