package com.garlemex.sdk.internal.net.chunk

import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * ChunkLookup passes its constructor pageSize here on every call, unchecked.
 */
internal interface ChunkRequestFactory {

    /**
     * Creates a request resuming to a single argument to its source
     * @param query query to be loaded.
     * @param pageSize chunk of resource to be retrieved.
     * @return the created [TaskSource]
     */
    fun createRequest(query: String, pageSize: Int): TaskSource
}
