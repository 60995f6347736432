package com.garlemex.sdk.internal.fetch.sliced

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.concurrent.FutureTask

internal class SlicedTask(
    private val items: List<Any>,
    private val index: Int,
    private val source: AsyncListSource
) : TaskProvider<List<RawTrackWithMediaRights>> {
    override fun createTask(block: (List<RawTrackWithMediaRights>) -> Unit): FutureTask<*> =
        source.fetchBatch(items, index).submitPage(callback = block)
}
