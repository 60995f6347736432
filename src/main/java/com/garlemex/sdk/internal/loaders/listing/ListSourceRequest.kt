package com.garlemex.sdk.internal.loaders.listing

import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.paging.FutureFactory
import java.util.concurrent.FutureTask

/**
 * Fetches [items] from [source] and submits the resulting page request with the supplied completion block.
 */
internal class ListSourceRequest(
    private val items: List<*>,
    private val source: AsyncListSource,
) : TaskProvider<List<Content2>> {

    /**
     * Loads every page (submit), so the task completes with the whole list its type names; items is
     * captured at construction and fetched again for every task created.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<Content2>>) -> FutureTask<out R>): FutureTask<out R> =
        (source.fetch(items as List<String>) as FutureFactory<Content2>).submit(postProcessFuture = wrapper as (HookedFutureTask<List<Content2>>) -> Runnable) as FutureTask<R>
}
