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
     * The key is fixed at construction, so every task from one instance fetches that same key;
     * completion is passed unchanged.
     */
    override fun createTask(
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?> =
        source.fetch(key).submit(completion = completion)
}
