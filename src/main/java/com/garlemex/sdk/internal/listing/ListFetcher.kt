package com.garlemex.sdk.internal.listing

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.tokensource.AsyncTokenSource
import java.util.concurrent.FutureTask

/**
 * Generic [TaskProvider] implementation that wraps an [AsyncTokenSource] invocation. Takes a
 * [key] passed to the [source].
 */
public class ListFetcher(
    private val key: String,
    private val source: AsyncTokenSource
) : TaskProvider<List<RawTrack>> {
    /**
     * Each call starts a new fetch for key. The callback's parameter is nullable, so consumers
     * must handle a missing list.
     */
    override fun createTask(callback: (List<RawTrack>?) -> Unit): FutureTask<List<RawTrack>?> {
        return source.fetch(key).submit(callback = callback)
    }
}
