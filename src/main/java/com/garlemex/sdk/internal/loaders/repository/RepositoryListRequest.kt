/*
 * Adapts a SingleAsyncSource, whose fetch takes no argument, to TaskProvider. Each createTask call
 * does a fresh fetch and submits it with the caller's wrapper.
 */
package com.garlemex.sdk.internal.loaders.repository

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.singlesource.SingleAsyncSource
import com.garlemex.sdk.internal.track.RawTrack
import java.util.concurrent.FutureTask

/**
 * Fetches from [source] and submits the resulting request with the supplied completion block.
 */
internal class RepositoryListRequest(
    private val source: SingleAsyncSource,
) : TaskProvider<List<RawTrack>> {

    /**
     * The casts only relabel generic types, so nothing is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrack>>) -> FutureTask<out R>): FutureTask<out R> =
        source.fetch().submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
