package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.fetch.TrackQueueFetcher
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Build a [PlayableResolver] decorated by a [TrackQueueFetcher].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param store Track resolver handed to each built decorator.
 * @param cache Track list loader handed to each built decorator.
 */
internal class CachingWrapperFactory<U>(private val store: TrackResolver<U>,
                               private val cache: TrackListLoader) {

    /**
     * Every call builds a new TrackQueueFetcher, while store and cache are the same instances for
     * all of them.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> = TrackQueueFetcher<DeezerPlayable, U>(
        inner as PlayableResolver<DeezerPlayable, ExtendedPlaybackController?>, store, cache)

}
