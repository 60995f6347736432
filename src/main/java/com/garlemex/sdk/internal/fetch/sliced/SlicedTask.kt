/*
 * Fetches a batch of stored items at the given index from an AsyncListSource and submits it with
 * the caller's wrapper as post-processing, returning the task recast to the requested type.
 */
package com.garlemex.sdk.internal.fetch.sliced

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.concurrent.FutureTask

internal class SlicedTask(
    private val items: List<*>,
    private val index: Int,
    private val source: AsyncListSource
) : TaskProvider<List<RawTrackWithMediaRights>> {
    /**
     * Items are cast unchecked to List of String, and the non-null assertion makes a null from
     * fetchBatch throw NullPointerException inside createTask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrackWithMediaRights>>) -> FutureTask<out R>): FutureTask<out R> =
        source.fetchBatch(items as List<String>, index)!!.submit(postProcessFuture = wrapper as (FutureTask<*>) -> Runnable) as FutureTask<R>
}
