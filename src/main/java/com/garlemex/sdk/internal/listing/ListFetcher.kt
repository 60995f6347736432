package com.garlemex.sdk.internal.listing

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.tokensource.AsyncTokenSource
import java.util.concurrent.FutureTask

/**
 * Generic [TaskProvider] implementation that wraps an [AsyncTokenSource] invocation. Takes a
 * [key] passed to the [source].
 */
internal class ListFetcher(
    private val key: String,
    private val source: AsyncTokenSource
) : TaskProvider<List<RawTrack>> {
    /**
     * Each call starts a new fetch for key. The callback's parameter is nullable, so consumers
     * must handle a missing list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrack>>) -> FutureTask<out R>): FutureTask<out R> {
        return source.fetch(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
    }
}
