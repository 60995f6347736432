package com.garlemex.sdk.internal.net.batch

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

/** A batch task factory which creates tasks using an underlying [BatchRequestFactory] */
internal class BatchLoader
/**
 * Creates a new [BatchLoader], that will produce [TaskSubmitter] that will be put on [executor].
 */
(private val requestFactory: BatchRequestFactory, private val executor: Executor) :
    BatchTaskFactory {

    // Each call creates a new TaskExecutor, and all of them share the constructor's executor. The
    // args list is passed on as given, with no check for an empty list.
    private fun wrapTask(task: TaskSource): TaskSubmitter {
        return TaskExecutor(task, executor)
    }

    /**
     * Submit the task, which will produce the result from the [requestFactory] when fired.
     */
    override fun submit(args: List<Any>): TaskSubmitter =
        wrapTask(requestFactory.createRequest(args))
}
