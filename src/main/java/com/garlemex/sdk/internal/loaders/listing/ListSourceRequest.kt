package com.garlemex.sdk.internal.loaders.listing

import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.listsource.AsyncListSource
import java.util.concurrent.FutureTask

/**
 * Fetches [items] from [source] and submits the resulting page request with the supplied completion block.
 */
internal class ListSourceRequest(
    private val items: List<*>,
    private val source: AsyncListSource,
) : TaskProvider<List<Content2>> {

    /**
     * Uses submitPage rather than submit; items is captured at construction and fetched again for
     * every task created.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<Content2>>) -> FutureTask<out R>): FutureTask<out R> =
        source.fetch(items as List<String>)!!.submitPage(postProcessFuture = wrapper as (FutureTask<*>) -> Runnable) as FutureTask<R>
}
