/*
 * Adapts three task sources into submitters that all run on one shared executor.
 */
package com.garlemex.sdk.internal.net.request

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class TaskFactoriesImpl(private val source: TaskSources, private val executor: Executor) : TaskFactories {
    /**
     * Each call wraps a freshly requested source in a new submitter.
     */
    override fun getPrimary(): TaskSubmitter {
        return wrapTask(source.getPrimary())
    }

    override fun getSecondary(): TaskSubmitter {
        return wrapTask(source.getSecondary())
    }

    override fun getTertiary(): TaskSubmitter {
        return wrapTask(source.getTertiary())
    }

    /**
     * Every getter goes through here, so all three submitters share the same executor.
     */
    private fun wrapTask(task: com.garlemex.sdk.internal.d.task.TaskSource): TaskSubmitter {
        return TaskExecutor(task, executor)
    }
}
