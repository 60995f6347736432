package com.garlemex.sdk.internal.fetch.paged

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.query.QueryLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

/**
 * Unlike the list tasks, this delivers a single SearchResult2 to block.
 */
internal class PagedTask(
    private val key: String,
    private val provider: QueryLookupFactory
) : TaskProvider<SearchResult2> {
    override fun createTask(block: (SearchResult2) -> Unit): FutureTask<*> =
        provider.load(key).submit(callback = block)
}
