package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.batch.BatchFetcher
import com.garlemex.sdk.internal.fetch.ListQueueFetcher
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Build a [PlayableResolver] decorated by a [ListQueueFetcher].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param processor Batch fetcher handed to each built decorator.
 */
internal class ThrottleDecoratorFactory(private val processor: BatchFetcher) {

    /**
     * Every call builds a new decorator, but all of them share one processor instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> = ListQueueFetcher<DeezerPlayable, Any?>(
        inner as PlayableResolver<DeezerPlayable, ExtendedPlaybackController?>, processor)

}
