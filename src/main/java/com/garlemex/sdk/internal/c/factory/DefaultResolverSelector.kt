/*
 * Picks a base resolver for each kind of DeezerPlayable, stacks decorators around it, and wraps
 * every result in an ExceptionMappingFetcher. Base resolvers are Lazy, so each is created only
 * when a select call first needs it. Decorators are built fresh on every select call. The throttle
 * layer sits closest to the base resolver, the processor layer next, and a CachingWrapperFactory
 * or the cache factory is outermost. Flow, flow config and unmatched playables get no decorators
 * besides the exception mapping.
 */
package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.fetch.ExceptionMappingFetcher
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.AlbumDeezerPlayable
import com.garlemex.sdk.player.model.ArtistTopTracksDeezerPlayable
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.FavoriteTracksDeezerPlayable
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.FlowDeezerPlayable
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import com.garlemex.sdk.player.model.SmartTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable

/**
 * Default implementation for [PlayableResolverSelector].
 */
internal class DefaultResolverSelector(private val trackWrapper: CachingWrapperFactory<Nothing>,
                              private val listWrapper: CachingWrapperFactory<Nothing>,
                              private val throttleFactory: ThrottleDecoratorFactory,
                              private val processorFactory: ProcessorDecoratorFactory,
                              private val cacheFactory: CacheDecoratorFactory,
                              private val fallbackResolver: Lazy<PlayableResolver<*, *>>,
                              private val trackResolver: Lazy<PlayableResolver<*, *>>,
                              private val favoritesResolver: Lazy<PlayableResolver<*, *>>,
                              private val playlistResolver: Lazy<PlayableResolver<*, *>>,
                              private val albumResolver: Lazy<PlayableResolver<*, *>>,
                              private val artistTopTracksResolver: Lazy<PlayableResolver<*, *>>,
                              private val smartTrackListResolver: Lazy<PlayableResolver<*, *>>,
                              private val flowResolver: Lazy<PlayableResolver<*, *>>,
                              private val flowConfigResolver: Lazy<PlayableResolver<*, *>>) :
    PlayableResolverSelector {

    /**
     * Full chain for shared list kinds: throttle, then processor, then trackWrapper outermost.
     */
    private fun wrapShared(resolver: PlayableResolver<*, *>) = wrapWithProcessor(
        throttleFactory.wrap(resolver))

    /**
     * Processor then trackWrapper with no throttle layer; select uses it directly only for artist
     * top tracks.
     */
    private fun wrapWithProcessor(sharedResolver: PlayableResolver<*, *>) = trackWrapper.wrap(
        processorFactory.wrap(sharedResolver))

    /**
     * Same three layers as wrapShared, but with listWrapper outermost instead of trackWrapper.
     */
    private fun wrapWithFallback(sharedResolver: PlayableResolver<*, *>) = listWrapper.wrap(
        processorFactory.wrap(throttleFactory.wrap(sharedResolver)))

    /**
     * Branches are checked in order and the first match wins. Track, track-list and
     * infinite-track-list playables all share trackResolver but get different outer layers:
     * listWrapper for the first two, cacheFactory for infinite lists. Example: an
     * AlbumDeezerPlayable yields ExceptionMappingFetcher(trackWrapper(processor(throttle(album
     * resolver)))).
     */
    override fun select(playable: DeezerPlayable): PlayableResolver<*, *> =
        when (playable) {
            is TrackDeezerPlayable,
            is TrackListDeezerPlayable -> wrapWithFallback(trackResolver.value)
            is FavoriteTracksDeezerPlayable -> wrapShared(favoritesResolver.value)
            is PlaylistDeezerPlayable -> wrapShared(playlistResolver.value)
            is AlbumDeezerPlayable -> wrapShared(albumResolver.value)
            is ArtistTopTracksDeezerPlayable -> wrapWithProcessor(artistTopTracksResolver.value)
            is SmartTrackListDeezerPlayable -> wrapShared(smartTrackListResolver.value)
            is InfiniteTrackListDeezerPlayable -> cacheFactory.wrap(
                processorFactory.wrap(throttleFactory.wrap(trackResolver.value)))
            is FlowDeezerPlayable -> flowResolver.value
            is FlowConfigDeezerPlayable -> flowConfigResolver.value
            else -> fallbackResolver.value
        }.let {
            // The cast only changes erased type arguments, so no runtime check happens here.
            @Suppress("UNCHECKED_CAST")
            ExceptionMappingFetcher(it as PlayableResolver<DeezerPlayable, ExtendedPlaybackController?>)
        }

}
