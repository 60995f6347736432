package com.garlemex.sdk.internal.fetch.keyedlist

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.cached.CachedLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

/**
 * Same as KeyedListTask except that the key goes to a CachedLookupFactory.
 */
internal class KeyedItemsTask(
    private val key: String,
    private val provider: CachedLookupFactory
) : TaskProvider<List<SearchResult2>> {
    override fun createTask(block: (List<SearchResult2>) -> Unit): FutureTask<*> =
        provider.load(key).submit(callback = block)
}
