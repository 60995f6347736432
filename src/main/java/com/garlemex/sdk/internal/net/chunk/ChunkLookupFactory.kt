package com.garlemex.sdk.internal.net.chunk

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Only the query varies, and the implementation fixes the chunk size.
 */
internal interface ChunkLookupFactory {
    /**
     * Create a new task to retrieve a given query.
     */
    fun load(query: String): TaskSubmitter

}
