/*
 * Runs plain lambdas on a PriorityExecutor by wrapping each in a FunctionTask. Every task has
 * priority 0 and tag "default", so tasks differ only in their sequence numbers.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.core.concurrent.PriorityExecutor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class MediaExecutor(
    private val executor: PriorityExecutor =
        PriorityExecutor.create(
            2,
            10,
            1L,
            TimeUnit.MINUTES,
            "LegacyMediaProvider",
            true,
        )
) {

    private class FunctionTask(
        name: String,
        private val function: () -> Unit
    ) : PrioritizedTask(name =name) {

        override fun run() {
            function();
        }
    }

    /**
     * The returned Future lets callers wait for or cancel the lambda.
     */
    fun submitTask(function: () -> Unit) : Future<*> {
        return executor.submit(FunctionTask(name = "default", function = function))
    }

}
