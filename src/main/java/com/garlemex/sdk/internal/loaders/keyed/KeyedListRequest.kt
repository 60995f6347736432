/*
 * Adapts an AsyncSourceWrap to TaskProvider. Each createTask call fetches the stored key from the
 * source again and submits the returned request, passing the caller's wrapper through.
 */
package com.garlemex.sdk.internal.loaders.keyed

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.sourcewrap.AsyncSourceWrap
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.concurrent.FutureTask

/**
 * Fetches [key] from [source] and submits the resulting request with the supplied completion block.
 */
internal class KeyedListRequest(
    private val key: String,
    private val source: AsyncSourceWrap,
) : TaskProvider<List<RawTrackWithMediaRights>> {

    /**
     * Both casts only relabel generic types to fit submit's signature, and the task submit returns
     * is handed back as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrackWithMediaRights>>) -> FutureTask<out R>): FutureTask<out R> =
        source.fetch(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
