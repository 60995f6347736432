/*
 * Turns a QueryLookupFactory lookup for one key into a TaskProvider of a single SearchResult2,
 * submitting the caller's wrapper and returning its task recast.
 */
package com.garlemex.sdk.internal.fetch.paged

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.query.QueryLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

internal class PagedTask(
    private val key: String,
    private val provider: QueryLookupFactory
) : TaskProvider<SearchResult2> {
    /**
     * The wrapper's element type is erased for submit, and the submitted task is cast to
     * FutureTask of R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<SearchResult2>) -> FutureTask<out R>): FutureTask<out R> =
        provider.load(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
