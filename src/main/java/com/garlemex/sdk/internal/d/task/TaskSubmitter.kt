package com.garlemex.sdk.internal.d.task

import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Responsible for the execution of an asynchronous task.
 */
internal interface TaskSubmitter {

    /**
     * Creates a new task and hands it to an executor.
     *
     * @param executor Runs the task; the default executor is used when null.
     * @param wrapper Applied to the created instance of an asynchronous task.
     */
    fun submit(executor: Executor? = null, wrapper: (FutureTask<*>) -> FutureTask<*> = { it }): FutureTask<*>
}
