package com.garlemex.sdk.internal.net.request

import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * TaskFactoriesImpl calls these again each time one of its getters is called.
 */
internal interface TaskSources {
    /** Primary task. */
    fun getPrimary(): TaskSource

    /** Secondary task. */
    fun getSecondary(): TaskSource

    /** Tertiary task. */
    fun getTertiary(): TaskSource
}
