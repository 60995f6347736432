package com.garlemex.sdk.internal.net.batch

import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * Internal interface that will create a [TaskSource].
 */
internal interface BatchRequestFactory {

    /**
     * Creates a request resuming to a single argument to its source
     * @param args batch request to be loaded.
     * @return the created [TaskSource]
     */
    fun createRequest(args: List<Any>): TaskSource
}
