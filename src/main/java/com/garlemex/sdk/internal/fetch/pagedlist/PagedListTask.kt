package com.garlemex.sdk.internal.fetch.pagedlist

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.chunk.ChunkLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

/**
 * The key goes to a ChunkLookupFactory, and the result arrives as a list.
 */
internal class PagedListTask(
    private val key: String,
    private val provider: ChunkLookupFactory
) : TaskProvider<List<SearchResult2>> {
    override fun createTask(block: (List<SearchResult2>) -> Unit): FutureTask<*> =
        provider.load(key).submit(callback = block)
}
