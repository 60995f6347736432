package com.garlemex.sdk.internal.d.task

import com.garlemex.sdk.internal.core.concurrent.executeOn
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Facilitates the triggering of created tasks.
 *
 * @property source Used for the creation of tasks.
 * @property executor Runs the tasks when no other executor is given.
 */
internal class TaskExecutor(
    private val source: TaskSource,
    private val executor: Executor
): TaskSubmitter {
    /**
     * Each call makes a new task; the wrapper's result, not the source task, goes to the given or
     * default executor.
     */
    override fun submit(executor: Executor?, wrapper: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> =
        wrapper(source.newTask()).executeOn(executor ?: this.executor)
}
