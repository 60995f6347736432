/*
 * Wraps a ChunkLookupFactory lookup of one key as a TaskProvider of a SearchResult2 list, passing
 * the caller's wrapper to submit and returning that task.
 */
package com.garlemex.sdk.internal.fetch.pagedlist

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.chunk.ChunkLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

internal class PagedListTask(
    private val key: String,
    private val provider: ChunkLookupFactory
) : TaskProvider<List<SearchResult2>> {
    /**
     * Unchecked casts let the typed wrapper pass into submit and let the untyped result leave as
     * FutureTask of R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<SearchResult2>>) -> FutureTask<out R>): FutureTask<out R> =
        provider.load(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
