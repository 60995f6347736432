/*
 * Bridges CachedLookupFactory to TaskProvider: createTask loads the fixed key, submits the wrapper
 * and hands back the resulting task typed as the caller asked.
 */
package com.garlemex.sdk.internal.fetch.keyedlist

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.cached.CachedLookupFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import java.util.concurrent.FutureTask

internal class KeyedItemsTask(
    private val key: String,
    private val provider: CachedLookupFactory
) : TaskProvider<List<SearchResult2>> {
    /**
     * The wrapper is cast to accept any FutureTask for submit, and the returned task is cast back
     * to R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<SearchResult2>>) -> FutureTask<out R>): FutureTask<out R> =
        provider.load(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
