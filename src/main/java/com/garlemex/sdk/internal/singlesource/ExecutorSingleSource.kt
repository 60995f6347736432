/*
 * Turns a SingleTokenSource that takes no arguments into a SingleAsyncSource. Each fetched
 * TaskSource is paired with executor in a new TaskExecutor.
 */
package com.garlemex.sdk.internal.singlesource

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class ExecutorSingleSource(
    private val source: SingleTokenSource,
    private val executor: Executor
) : SingleAsyncSource {

    override fun fetch(): TaskSubmitter {
        return TaskExecutor(source.fetch(), executor)
    }
}
