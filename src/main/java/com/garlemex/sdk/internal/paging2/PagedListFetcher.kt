/*
 * Adapts an AsyncResultSource to the TaskProvider contract: createTask fetches the stored key from
 * the source, submits a page and passes the caller's wrapper as the post-processing step.
 */
package com.garlemex.sdk.internal.paging2

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.resultsource.AsyncResultSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.concurrent.FutureTask

/**
 * Generic [TaskProvider] implementation that wraps an [AsyncResultSource] invocation. Takes a
 * [key] passed to the [source].
 */
internal class PagedListFetcher(
    private val key: String,
    private val source: AsyncResultSource,
) : TaskProvider<List<RawTrackWithMediaRights?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrackWithMediaRights?>?>) -> FutureTask<out R>): FutureTask<out R> {
        // The wrapper is recast to return Runnable and the result to FutureTask<R>; the
        // suppression above allows these unchecked generic casts.
        return this.source.fetch(this.key).submitPage(postProcessFuture = wrapper as (FutureTask<*>) -> Runnable) as FutureTask<R>
    }
}
