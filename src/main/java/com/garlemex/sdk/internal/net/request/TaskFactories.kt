package com.garlemex.sdk.internal.net.request

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Same three slots as TaskSources, but each returns a submitter bound to an executor.
 */
internal interface TaskFactories {
    /** Primary task. */
    fun getPrimary(): TaskSubmitter

    /** Secondary task. */
    fun getSecondary(): TaskSubmitter

    /** Tertiary task. */
    fun getTertiary(): TaskSubmitter
}
