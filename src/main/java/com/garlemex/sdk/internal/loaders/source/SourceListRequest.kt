package com.garlemex.sdk.internal.loaders.source

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.playable.order.AsyncPlaylistSource
import com.garlemex.sdk.internal.data.model.Playlist2
import com.garlemex.sdk.internal.track.RawTrack2
import java.util.concurrent.FutureTask

/**
 * Fetches [query] from [mapper] and submits the resulting request with the supplied completion block.
 */
internal class SourceListRequest(
    private val query: Playlist2,
    private val mapper: AsyncPlaylistSource,
) : TaskProvider<List<RawTrack2>> {

    /**
     * query is captured at construction and reused for every task, so each createTask call fetches
     * the same playlist again through mapper.
     */
    override fun createTask(
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?> =
        mapper.fetch(query).submit(completion = completion)
}
