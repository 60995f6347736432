package com.garlemex.sdk.internal.fetch.keyed

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.page.PageLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

/**
 * The key goes to a PageLookupFactory, and the result arrives as a list.
 */
internal class KeyedListTask(
    private val key: String,
    private val provider: PageLookupFactory
) : TaskProvider<List<SearchResult2>> {
    override fun createTask(block: (List<SearchResult2>) -> Unit): FutureTask<*> =
        provider.load(key).submit(callback = block)
}
