package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.defaultKey
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.async2.AsyncLoader
import com.garlemex.sdk.internal.deferred.DeferredLoader
import com.garlemex.sdk.internal.loaders.lookup.LookupExecutor
import com.garlemex.sdk.internal.loaders.mapped.KeyedExecutor
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.loaders.query.QueryExecutor
import com.garlemex.sdk.internal.batch.BatchFetcher
import com.garlemex.sdk.internal.batch.ListFilter
import com.garlemex.sdk.internal.c.factory.CacheDecoratorFactory
import com.garlemex.sdk.internal.c.factory.CachingWrapperFactory
import com.garlemex.sdk.internal.c.factory.DefaultResolverSelector
import com.garlemex.sdk.internal.c.factory.PlayableResolverSelector
import com.garlemex.sdk.internal.c.factory.ProcessorDecoratorFactory
import com.garlemex.sdk.internal.c.factory.ThrottleDecoratorFactory
import com.garlemex.sdk.internal.c.resolve.AlbumTracksLoader
import com.garlemex.sdk.internal.c.resolve.ArtistTopTracksLoader
import com.garlemex.sdk.internal.c.resolve.FavoriteTracksLoader
import com.garlemex.sdk.internal.c.resolve.FlowToTrackListLoader
import com.garlemex.sdk.internal.c.resolve.FlowTracksLoader
import com.garlemex.sdk.internal.c.resolve.InfiniteTrackListLoader
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.c.resolve.PlaylistResolver
import com.garlemex.sdk.internal.c.resolve.QueueLoader
import com.garlemex.sdk.internal.c.resolve.SmartTrackListResolver
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.internal.c.resolve.UnsupportedResolver
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playback.tracks.TrackSource

/**
 * Registers the playable resolvers, their decorator factories and the selector that picks among them.
 */
internal class PlayerSleepTimer : ServiceInstaller {
    /**
     * The queue resolver is fetched by its key, so building this factory also builds the queue
     * loader and what it needs.
     */
    private fun createCacheDecoratorFactory(r: ServiceRegistry) = CacheDecoratorFactory(
        baseLoader = r.getRequired(TrackListLoader::class, null),
        queueResolver = r.getRequired(PlayableResolver::class, queueLoaderKey()),
    )

    private fun createAlbumTracksLoader(r: ServiceRegistry): PlayableResolver = AlbumTracksLoader(
        albumTracksFacade = r.getRequired(AsyncLoader::class, null),
    )

    private fun createArtistTopTracksLoader(r: ServiceRegistry): PlayableResolver = ArtistTopTracksLoader(
        artistTopTracksFacade = r.getRequired(DeferredLoader::class, null),
    )

    private fun createFavoriteTracksLoader(r: ServiceRegistry): PlayableResolver = FavoriteTracksLoader(
        favoriteTracksFacade = r.getRequired(TaskProvider::class, null),
    )

    /**
     * Function1 and Function2 lookups lose their type arguments, so the key alone decides which
     * function is returned; a wrong key still resolves if something is registered under it.
     */
    private fun createPlaylistResolver(r: ServiceRegistry): PlayableResolver = PlaylistResolver(
        cloudExecutor = r.getRequired(QueryExecutor::class, null),
        uriBuilder = r.getRequired(Function1::class, playlistMapperKey()),
    )

    private fun createSmartTrackListResolver(r: ServiceRegistry): PlayableResolver = SmartTrackListResolver(
        smartListExecutor = r.getRequired(KeyedExecutor::class, null),
    )

    /**
     * The task factory is looked up by its default key, while the loaders below use the null key,
     * the entry registered without a qualifier.
     */
    private fun createQueueLoader(r: ServiceRegistry): PlayableResolver = QueueLoader(
        queueFacade = r.getRequired(Function2::class, configName()),
        baseLoader = r.getRequired(TrackListLoader::class, null),
        taskFactory = r.getRequired(TaskFactory::class, defaultKey()),
    )

    /**
     * Needs nothing from the registry, so it can be built at any time.
     */
    private fun createUnsupportedResolver(): PlayableResolver = UnsupportedResolver()

    /**
     * The uri factory here and the quality mapper in createFlowTracksLoader are looked up with the
     * same key, so both get the same registered Function1.
     */
    private fun createFlowToTrackListLoader(r: ServiceRegistry): PlayableResolver = FlowToTrackListLoader(
        flowLoader = r.getRequired(PlayableResolver::class, infiniteTrackListLoaderKey()),
        uriFactory = r.getRequired(Function1::class, nineteenthKey()),
    )

    /**
     * This is a chain: the flow-to-track-list loader wraps this one, and this one wraps the queue
     * loader, so all three must stay registered under these exact keys.
     */
    private fun createInfiniteTrackListLoader(r: ServiceRegistry): PlayableResolver = InfiniteTrackListLoader(
        extractor = r.getRequired(Function1::class, listName()),
        baseLoader = r.getRequired(PlayableResolver::class, queueLoaderKey()),
    )

    private fun createTrackResolver(): PlayableResolver = TrackResolver()

    private fun createFlowTracksLoader(r: ServiceRegistry): PlayableResolver = FlowTracksLoader(
        cloudDownloader = r.getRequired(LookupExecutor::class, null),
        qualityMapper = r.getRequired(Function1::class, nineteenthKey()),
    )

    /**
     * Every resolver is wrapped in lazy, so building the selector looks up none of them; each is
     * fetched the first time that branch is used. The decorator factories, by contrast, are
     * fetched at once.
     */
    private fun createPlayableResolverSelector(
        r: ServiceRegistry,
    ): PlayableResolverSelector = DefaultResolverSelector(
        tracks = r.getRequired(CachingWrapperFactory::class, cachingWrapperStoreKey()),
        lists = r.getRequired(CachingWrapperFactory::class, cachingWrapperCacheKey()),
        throttle = r.getRequired(ThrottleDecoratorFactory::class, null),
        filter = r.getRequired(ProcessorDecoratorFactory::class, null),
        cache = r.getRequired(CacheDecoratorFactory::class, null),
        unsupported = lazy {
            r.getRequired(PlayableResolver::class, unsupportedResolverKey())
        },
        track = lazy {
            r.getRequired(PlayableResolver::class, trackResolverKey())
        },
        favorites = lazy {
            r.getRequired(PlayableResolver::class, favoriteTracksLoaderKey())
        },
        playlistTracks = lazy {
            r.getRequired(PlayableResolver::class, playlistResolverKey())
        },
        albumTracks = lazy {
            r.getRequired(PlayableResolver::class, albumTracksLoaderKey())
        },
        artistAllTracks = lazy {
            r.getRequired(PlayableResolver::class, artistTopTracksLoaderKey())
        },
        autoMix = lazy {
            r.getRequired(PlayableResolver::class, smartTrackListResolverKey())
        },
        flowTracks = lazy {
            r.getRequired(PlayableResolver::class, flowToTrackListLoaderKey())
        },
        flow = lazy {
            r.getRequired(PlayableResolver::class, infiniteTrackListLoaderKey())
        },
    )

    /**
     * The two caching wrapper factories differ only in the TrackSource qualifier; their registry
     * keys must match the ones the selector reads for tracks and lists.
     */
    private fun createCachingWrapperForTracks(r: ServiceRegistry): CachingWrapperFactory<*> = CachingWrapperFactory(
        tracks = r.getRequired(TrackSource::class, downloadServiceQualifier),
        lists = r.getRequired(TrackListLoader::class, null),
    )

    private fun createCachingWrapperForLists(r: ServiceRegistry): CachingWrapperFactory<*> = CachingWrapperFactory(
        tracks = r.getRequired(TrackSource::class, downloadTaskQualifier),
        lists = r.getRequired(TrackListLoader::class, null),
    )

    private fun createThrottleDecoratorFactory(
        r: ServiceRegistry,
    ) = ThrottleDecoratorFactory(
        fetcher = r.getRequired(BatchFetcher::class, null),
    )

    private fun createProcessorDecoratorFactory(
        r: ServiceRegistry,
    ) = ProcessorDecoratorFactory(
        filter = r.getRequired(ListFilter::class, null),
    )

    override fun invoke(r: ServiceRegistry) {
        // The selector is registered first although its factory reads entries registered further
        // down; this holds only while each factory lambda runs after invoke has registered every
        // key it reads.
        r.registerSingleton(PlayableResolverSelector::class, playableResolverSelectorKey(), false, true) {
            createPlayableResolverSelector(r)
        }
        r.registerSingleton(ProcessorDecoratorFactory::class, null, false, true) {
            createProcessorDecoratorFactory(r)
        }
        r.registerSingleton(ThrottleDecoratorFactory::class, null, false, true) {
            createThrottleDecoratorFactory(r)
        }
        r.registerSingleton(CachingWrapperFactory::class, cachingWrapperStoreKey(), false, true) {
            createCachingWrapperForTracks(r)
        }
        r.registerSingleton(CachingWrapperFactory::class, cachingWrapperCacheKey(), false, true) {
            createCachingWrapperForLists(r)
        }
        r.registerSingleton(CacheDecoratorFactory::class, null, false, true) {
            createCacheDecoratorFactory(r)
        }
        r.registerSingleton(PlayableResolver::class, unsupportedResolverKey(), false, true) {
            createUnsupportedResolver()
        }
        r.registerSingleton(PlayableResolver::class, trackResolverKey(), false, true) {
            createTrackResolver()
        }
        r.registerSingleton(PlayableResolver::class, albumTracksLoaderKey(), false, true) {
            createAlbumTracksLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, artistTopTracksLoaderKey(), false, true) {
            createArtistTopTracksLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, favoriteTracksLoaderKey(), false, true) {
            createFavoriteTracksLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, playlistResolverKey(), false, true) {
            createPlaylistResolver(r)
        }
        r.registerSingleton(PlayableResolver::class, smartTrackListResolverKey(), false, true) {
            createSmartTrackListResolver(r)
        }
        r.registerSingleton(PlayableResolver::class, queueLoaderKey(), false, true) {
            createQueueLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, infiniteTrackListLoaderKey(), false, true) {
            createInfiniteTrackListLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, flowToTrackListLoaderKey(), false, true) {
            createFlowToTrackListLoader(r)
        }
        r.registerSingleton(PlayableResolver::class, flowTracksLoaderKey(), false, true) {
            createFlowTracksLoader(r)
        }
    }
}
