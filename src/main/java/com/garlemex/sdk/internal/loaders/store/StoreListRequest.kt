package com.garlemex.sdk.internal.loaders.store

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.stringsource.AsyncStringSource
import com.garlemex.sdk.internal.track.RawTrack
import java.util.concurrent.FutureTask

/**
 * Fetches [key] from [repository] and submits the resulting request with the supplied completion block.
 */
internal class StoreListRequest(
    private val key: String,
    private val repository: AsyncStringSource,
) : TaskProvider<List<RawTrack>> {

    /**
     * key and repository are fixed at construction; every call refetches the same key and hands
     * completion to submit without changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrack>>) -> FutureTask<out R>): FutureTask<out R> =
        repository.fetch(key).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
