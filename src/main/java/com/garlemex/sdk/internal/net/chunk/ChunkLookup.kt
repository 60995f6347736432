package com.garlemex.sdk.internal.net.chunk

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

/**
 * A chunk lookup that will use a chunk task factory for constructing task
 */
internal class ChunkLookup
/**
 * Create a chunk lookup that will generate tasks using the provided [source].
 */
(private val source: ChunkRequestFactory,
 private val executor: Executor,
 private val pageSize: Int) : ChunkLookupFactory {

    /**
     * Submit the task, which will produce the result from the [source] when fired.
     */
    override fun load(query: String): TaskSubmitter =
        TaskExecutor(source.createRequest(query, pageSize), executor)
}
