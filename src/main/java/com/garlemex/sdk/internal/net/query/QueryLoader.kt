/*
 * Wraps each task source built from a query so that it runs on the given executor.
 */
package com.garlemex.sdk.internal.net.query

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class QueryLoader
/**
 * Create a lookup that will convert simple queries.
 */
(private val source: QueryRequestFactory, private val executor: Executor) : QueryLookupFactory {

    // Each call builds a fresh request and a new submitter.
    override fun load(query: String): TaskSubmitter =
        TaskExecutor(source.createRequest(query), executor)
}
