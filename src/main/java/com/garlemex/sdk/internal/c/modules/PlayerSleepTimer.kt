/*
 * Installs into a ServiceRegistry the playable resolvers, the decorator factories and the caching
 * wrappers that DefaultResolverSelector combines. invoke registers each service with a lambda that
 * calls one private create method, and that method reads its own dependencies from the same
 * registry, either by class and qualifier or by key. Several resolvers are chained through the
 * registry: the flow-to-track-list loader uses the infinite track list loader, which uses the
 * queue loader, and the cache decorator factory also wraps the queue loader. The selector receives
 * its resolvers as lazy values, so each one is looked up only when the selector first reads it.
 */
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
import com.garlemex.sdk.internal.provider.TaskSource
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
import com.garlemex.sdk.internal.c.resolve.TrackResolver
import com.garlemex.sdk.internal.c.resolve.UnsupportedResolver
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader

/**
 * Registers the playable resolvers, their decorator factories and the selector that picks among them.
 */
internal class PlayerSleepTimer : ServiceInstaller {
    /**
     * Reads the unqualified TrackListLoader and the PlayableResolver stored under
     * queueLoaderKey(), so this factory can only be built once the queue loader registration made
     * in invoke is in the registry.
     */
    private fun createCacheDecoratorFactory(r: ServiceRegistry) = CacheDecoratorFactory(
        cacheStore = r.getRequired(TrackListLoader::class, null),
        resolver = r.getRequired(PlayableResolver::class, queueLoaderKey()),
    )

    /**
     * The album, artist top tracks and favorite tracks loaders each read exactly one service from
     * the registry, looked up by its class with a null qualifier.
     */
    private fun createAlbumTracksLoader(r: ServiceRegistry): PlayableResolver<*, *> = AlbumTracksLoader(
        albumService = r.getRequired(AsyncLoader::class, null),
    )

    private fun createArtistTopTracksLoader(r: ServiceRegistry): PlayableResolver<*, *> = ArtistTopTracksLoader(
        artistTopTracksService = r.getRequired(DeferredLoader::class, null),
    )

    private fun createFavoriteTracksLoader(r: ServiceRegistry): PlayableResolver<*, *> = FavoriteTracksLoader(
        favoriteTracksService = r.getRequired(TaskSource::class, null),
    )

    /**
     * The mapper is fetched by key instead of by class; ServiceKeys.twentyFirstKey is not
     * registered by invoke, so it must already be in the registry when this resolver is built.
     */
    private fun createPlaylistResolver(r: ServiceRegistry): PlayableResolver<*, *> = PlaylistResolver(
        playlistService = r.getRequired(QueryExecutor::class, null),
        mapper = r.getRequired(ServiceKeys.twentyFirstKey),
    )

    private fun createSmartTrackListResolver(r: ServiceRegistry): PlayableResolver<*, *> = SmartTrackListResolver(
        playlistService = r.getRequired(KeyedExecutor::class, null),
    )

    /**
     * The queue loader is the base of the resolver chain, because the infinite track list loader
     * and the cache decorator factory both fetch it under queueLoaderKey(). Its scheduler is the
     * TaskFactory qualified with defaultKey, not an unqualified one.
     */
    private fun createQueueLoader(r: ServiceRegistry): PlayableResolver<*, *> = QueueLoader(
        queueApiFunction = r.getRequired(ModuleNames.configName),
        trackListRepository = r.getRequired(TrackListLoader::class, null),
        scheduler = r.getRequired(TaskFactory::class, defaultKey),
    )

    /**
     * Needs nothing from the registry; the selector reaches it through fallbackResolver.
     */
    private fun createUnsupportedResolver(): PlayableResolver<*, *> = UnsupportedResolver()

    /**
     * Building this loader requires the resolver under infiniteTrackListLoaderKey(), and through
     * it the queue loader as well. It shares the ServiceKeys.nineteenthKey mapper with
     * createFlowTracksLoader.
     */
    private fun createFlowToTrackListLoader(r: ServiceRegistry): PlayableResolver<*, *> = FlowToTrackListLoader(
        trackListLoader = r.getRequired(infiniteTrackListLoaderKey()),
        flowConfigMapper = r.getRequired(ServiceKeys.nineteenthKey),
    )

    /**
     * Unlike createCacheDecoratorFactory, this reads the queue loader by key alone, not by the
     * PlayableResolver class plus a qualifier.
     */
    private fun createInfiniteTrackListLoader(r: ServiceRegistry): PlayableResolver<*, *> = InfiniteTrackListLoader(
        batchProviderFactory = r.getRequired(ModuleNames.listName),
        trackListLoader = r.getRequired(queueLoaderKey()),
    )

    /**
     * Needs nothing from the registry; the selector reaches it through trackResolver.
     */
    private fun createTrackResolver(): PlayableResolver<*, *> = TrackResolver()

    private fun createFlowTracksLoader(r: ServiceRegistry): PlayableResolver<*, *> = FlowTracksLoader(
        flowService = r.getRequired(LookupExecutor::class, null),
        flowIdMapper = r.getRequired(ServiceKeys.nineteenthKey),
    )

    /**
     * The two wrappers and the three decorator factories are resolved as soon as the selector is
     * constructed. Every resolver argument is a Kotlin lazy, so its registry lookup waits until
     * first access; with the default synchronized mode that lookup runs once and its result is
     * then reused.
     */
    private fun createPlayableResolverSelector(
        r: ServiceRegistry,
    ): PlayableResolverSelector = DefaultResolverSelector(
        trackWrapper = r.getRequired(cachingWrapperStoreKey()),
        listWrapper = r.getRequired(cachingWrapperCacheKey()),
        throttleFactory = r.getRequired(ThrottleDecoratorFactory::class, null),
        processorFactory = r.getRequired(ProcessorDecoratorFactory::class, null),
        cacheFactory = r.getRequired(CacheDecoratorFactory::class, null),
        fallbackResolver = lazy {
            r.getRequired(PlayableResolver::class, unsupportedResolverKey())
        },
        trackResolver = lazy {
            r.getRequired(PlayableResolver::class, trackResolverKey())
        },
        favoritesResolver = lazy {
            r.getRequired(PlayableResolver::class, favoriteTracksLoaderKey())
        },
        playlistResolver = lazy {
            r.getRequired(PlayableResolver::class, playlistResolverKey())
        },
        albumResolver = lazy {
            r.getRequired(PlayableResolver::class, albumTracksLoaderKey())
        },
        artistTopTracksResolver = lazy {
            r.getRequired(PlayableResolver::class, artistTopTracksLoaderKey())
        },
        smartTrackListResolver = lazy {
            r.getRequired(PlayableResolver::class, smartTrackListResolverKey())
        },
        flowResolver = lazy {
            // flowResolver reads flowToTrackListLoaderKey() and flowConfigResolver reads
            // infiniteTrackListLoaderKey(); swapping either key changes which loader chain the
            // selector gets for that slot.
            r.getRequired(PlayableResolver::class, flowToTrackListLoaderKey())
        },
        flowConfigResolver = lazy {
            r.getRequired(PlayableResolver::class, infiniteTrackListLoaderKey())
        },
    )

    /**
     * The two caching wrapper factories differ only in the TrackResolver qualifier; their registry
     * keys must match the ones the selector reads for tracks and lists.
     */
    private fun createCachingWrapperForTracks(r: ServiceRegistry): CachingWrapperFactory<*> = CachingWrapperFactory<Nothing>(
        store = r.getRequired(DownloadKeys.downloadServiceQualifier),
        cache = r.getRequired(TrackListLoader::class, null),
    )

    /**
     * Uses the same unqualified TrackListLoader cache as the track variant, the queue loader and
     * the cache decorator factory; only the store qualifier differs.
     */
    private fun createCachingWrapperForLists(r: ServiceRegistry): CachingWrapperFactory<*> = CachingWrapperFactory<Nothing>(
        store = r.getRequired(DownloadKeys.downloadTaskQualifier),
        cache = r.getRequired(TrackListLoader::class, null),
    )

    /**
     * The throttle decorator wraps the unqualified BatchFetcher, while the processor decorator
     * below wraps the unqualified ListFilter.
     */
    private fun createThrottleDecoratorFactory(
        r: ServiceRegistry,
    ) = ThrottleDecoratorFactory(
        processor = r.getRequired(BatchFetcher::class, null),
    )

    private fun createProcessorDecoratorFactory(
        r: ServiceRegistry,
    ) = ProcessorDecoratorFactory(
        processor = r.getRequired(ListFilter::class, null),
    )

    /**
     * Each register call passes the qualifier, or null, that the matching getRequired calls use,
     * together with a lambda that calls one create method with this same registry; both boolean
     * flags have the same values in every call here.
     */
    override fun invoke(r: ServiceRegistry) {
        // The selector is the only service registered under StorageKeys.getKeyOne(), so callers
        // must ask for it with that qualifier.
        r.register(PlayableResolverSelector::class, StorageKeys.getKeyOne(), false, true) {
            createPlayableResolverSelector(r)
        }
        r.register(ProcessorDecoratorFactory::class, null, false, true) {
            createProcessorDecoratorFactory(r)
        }
        r.register(ThrottleDecoratorFactory::class, null, false, true) {
            createThrottleDecoratorFactory(r)
        }
        r.register(CachingWrapperFactory::class, cachingWrapperStoreKey(), false, true) {
            createCachingWrapperForTracks(r)
        }
        r.register(CachingWrapperFactory::class, cachingWrapperCacheKey(), false, true) {
            createCachingWrapperForLists(r)
        }
        // Its lambda needs the PlayableResolver registered under queueLoaderKey() further down in
        // this method.
        r.register(CacheDecoratorFactory::class, null, false, true) {
            createCacheDecoratorFactory(r)
        }
        r.register(PlayableResolver::class, unsupportedResolverKey(), false, true) {
            createUnsupportedResolver()
        }
        r.register(PlayableResolver::class, trackResolverKey(), false, true) {
            createTrackResolver()
        }
        r.register(PlayableResolver::class, albumTracksLoaderKey(), false, true) {
            createAlbumTracksLoader(r)
        }
        r.register(PlayableResolver::class, artistTopTracksLoaderKey(), false, true) {
            createArtistTopTracksLoader(r)
        }
        r.register(PlayableResolver::class, favoriteTracksLoaderKey(), false, true) {
            createFavoriteTracksLoader(r)
        }
        r.register(PlayableResolver::class, playlistResolverKey(), false, true) {
            createPlaylistResolver(r)
        }
        r.register(PlayableResolver::class, smartTrackListResolverKey(), false, true) {
            createSmartTrackListResolver(r)
        }
        // The cache decorator factory and the infinite track list loader both fetch this
        // registration, so changing its key means updating both of them.
        r.register(PlayableResolver::class, queueLoaderKey(), false, true) {
            createQueueLoader(r)
        }
        // This registration is read by createFlowToTrackListLoader and by the selector's
        // flowConfigResolver.
        r.register(PlayableResolver::class, infiniteTrackListLoaderKey(), false, true) {
            createInfiniteTrackListLoader(r)
        }
        r.register(PlayableResolver::class, flowToTrackListLoaderKey(), false, true) {
            createFlowToTrackListLoader(r)
        }
        r.register(PlayableResolver::class, flowTracksLoaderKey(), false, true) {
            createFlowTracksLoader(r)
        }
    }
}
