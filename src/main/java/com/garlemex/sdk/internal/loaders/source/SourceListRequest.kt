/*
 * Adapts an AsyncPlaylistSource to TaskProvider for one Playlist query captured at construction.
 * Every createTask call fetches that query again and submits the request with the caller's
 * wrapper, returning the task that submit produces.
 */
package com.garlemex.sdk.internal.loaders.source

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.playable.order.AsyncPlaylistSource
import com.garlemex.sdk.internal.playable.order.Playlist
import com.garlemex.sdk.internal.track.RawTrack
import java.util.concurrent.FutureTask

/**
 * Fetches [query] from [mapper] and submits the resulting request with the supplied completion block.
 */
internal class SourceListRequest(
    private val query: Playlist,
    private val mapper: AsyncPlaylistSource,
) : TaskProvider<List<RawTrack>> {

    /**
     * Unchecked casts widen the wrapper and narrow the result so they fit submit's signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<RawTrack>>) -> FutureTask<out R>): FutureTask<out R> =
        mapper.fetch(query).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
