package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.c.resolve.InfiniteTrackListTracksLoader
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable

/**
 * Build a [PlayableResolver] decorated by an [InfiniteTrackListTracksLoader].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param cacheStore Track list loader handed to each built decorator.
 * @param resolver Additional [PlayableResolver] handed to each built decorator.
 */
class CacheDecoratorFactory(private val cacheStore: TrackListLoader,
                            private val resolver: PlayableResolver<*, *>) {

    /**
     * Each decorator gets the given inner resolver plus this factory's resolver and cacheStore.
     * Those two instances are shared by every decorator it builds.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> = InfiniteTrackListTracksLoader(
        inner as PlayableResolver<InfiniteTrackListDeezerPlayable, List<*>>,
        resolver as PlayableResolver<InfiniteTrackListDeezerPlayable, ExtendedPlaybackController>,
                                                          cacheStore)

}
