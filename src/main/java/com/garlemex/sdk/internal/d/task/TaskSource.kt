package com.garlemex.sdk.internal.d.task

import java.util.concurrent.FutureTask

/**
 * Provides a factory for the creation of asynchronous tasks.
 */
internal interface TaskSource {

    /**
     * Creates a new task.
     *
     * @return The created task.
     */
    fun newTask(): FutureTask<*>
}
