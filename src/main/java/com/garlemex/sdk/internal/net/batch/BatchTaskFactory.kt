package com.garlemex.sdk.internal.net.batch

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Interface to springboard batch tasks.
 */
internal interface BatchTaskFactory {

    /**
     * Create a new task.
     */
    fun submit(args: List<Any>): TaskSubmitter

}
