package com.garlemex.sdk.internal.net.cached

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

/**
 * A cached lookup.
 */
internal class CachedLookup
/**
 * Create a lookup.
 *
 * @param source source to be queried.
 * @param executor execution context where to execute new task.
 * @param pageSize maximum number of element per page, if more elements are available the next page
 * will have to be queried.
 */
(private val source: CachedRequestFactory,
 private val executor: Executor,
 private val pageSize: Int) : CachedLookupFactory {

    // Each call asks source for a new request and wraps it in a new TaskExecutor. No result is
    // kept here.
    override fun load(query: String): TaskSubmitter =
        TaskExecutor(source.createRequest(query, pageSize), executor)
}
