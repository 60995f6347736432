package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.fetch.TrackQueueFetcher
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playback.loading.TrackResolver
import com.garlemex.sdk.internal.c.resolve.PlayableResolver

/**
 * Build a [PlayableResolver] decorated by a [TrackQueueFetcher].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param store Track resolver handed to each built decorator.
 * @param cache Track list loader handed to each built decorator.
 */
class CachingWrapperFactory<U>(private val store: TrackResolver,
                               private val cache: TrackListLoader) {

    /**
     * Every call builds a new TrackQueueFetcher, while store and cache are the same instances for
     * all of them.
     */
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> = TrackQueueFetcher(inner, store, cache)

}
