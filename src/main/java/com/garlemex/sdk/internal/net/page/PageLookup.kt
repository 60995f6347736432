package com.garlemex.sdk.internal.net.page

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

/**
 * A page lookup that will simply pass on a page size and a query to its source.
 */
internal class PageLookup
/**
 * Create a lookup that will simply pass on a page size and a query to its source.
 *
 * @param source source to be queried.
 * @param executor executor where to put the produced task.
 * @param pageSize maximum number of element per page, if more elements are available the next page
 * will have to be queried.
 */
(private val source: PageRequestFactory, private val executor: Executor, private val pageSize: Int) :
    PageLookupFactory {

    // Every query gets the same pageSize set at construction. It is not range-checked, so zero or
    // negative values reach the source. Each call builds a new task.
    override fun load(query: String): TaskSubmitter =
        TaskExecutor(source.createRequest(query, pageSize), executor)
}
