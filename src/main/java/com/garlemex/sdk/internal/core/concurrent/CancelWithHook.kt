/*
 * Invoking it calls hook, then cancels task with interruption; set both fields first.
 */
package com.garlemex.sdk.internal.core.concurrent

import java.util.concurrent.FutureTask

internal class CancelWithHook : () -> Unit {

    lateinit var hook: () -> Unit
    lateinit var task: FutureTask<*>

    private fun cancel() {
        hook()
        task.cancel(true)
    }

    override fun invoke() {
        cancel()
    }
}
