/*
 * Assembles a Player2 in one call to create. It first configures the shared CacheManager and
 * DownloadManager2 state, then builds a resolver from a ProviderConfig view of the constructor
 * arguments. Next it checks that it is running on the main thread. Finally it returns an
 * OfflineDownloader wired to the resolver, the caches, a main-thread Handler and a
 * SharedPreferences-backed size store. ProviderConfig reads the factory's fields on every access,
 * so suppliers such as userIdSupplier are invoked each time the resolver asks.
 */
package com.garlemex.sdk.internal.errors

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garlemex.core.commons.network.NetworkDataListener
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.storage.disk.StorageMeter
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.engine.resolve.ResolverFactory
import com.garlemex.sdk.internal.playback.config.AuthConfig
import com.garlemex.sdk.internal.playback.config.FeatureConfig
import com.garlemex.sdk.internal.playback.config.ResolverConfig
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.cache2.CacheManager
import com.garlemex.sdk.internal.cache2.DownloadManager2
import com.garlemex.sdk.internal.cache2.NetworkAvailabilityCondition
import java.io.File

/**
 * Factory for creating [Player2] instances.
 * Takes all application-level dependencies, wires up caching/downloading/resolution
 * internally, and returns a ready-to-use [Player2].
 */
internal class MediaProviderFactory(
    private val context: Context,
    private val cacheDir: File,
    /** Lazy provider of the cache directory. */
    private val cacheDirProvider: () -> File,
    private val networkMonitor: NetworkMonitor,
    private val userIdSupplier: () -> String,
    private val clock: Clock2,
    private val httpClientProvider: HttpClientProvider,
    private val networkListeners: Set<NetworkDataListener>,
    private val mediaLoader: MediaLoader,
    private val playableMapper: PlayableMapper,
    private val offlineSupplier: () -> Boolean = { false },
    private val cacheEnabled: Boolean = true,
    /** Supplier of the [NotImplementedProvider] instance. */
    private val providerSupplier: () -> NotImplementedProvider = { NotImplementedProvider() },
) {

    fun create(): Player2 {
        // --- Cache setup ---
        CacheManager.initialize(context)
        // Caches are created after initialize, using the constructor's cacheDir and
        // networkMonitor.
        CacheManager.createCaches(context, cacheDir, networkMonitor)

        DownloadManager2.setDownloadDirectory(httpClientProvider.userAgent())
        DownloadManager2.setEnabled(true)
        DownloadManager2.setResumeEnabled(true)
        // Every listener in the set is added on each create call; an empty set adds none.
        for (listener in networkListeners) {
            DownloadManager2.addListener(listener)
        }
        CacheManager.registerKeys("track")

        // --- Resolution setup ---
        val resolution = ResolverFactory.create(ProviderConfig(this))

        // --- Creation ---
        val sharedPreferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)

        // myLooper returns null on a thread without a looper, so both that case and any non-main
        // looper throw below; all cache, download and resolver setup above has already run by
        // then.
        val mainLooper = Looper.myLooper()
        if (mainLooper == null || mainLooper != Looper.getMainLooper()) {
            throw IllegalStateException("MediaProviderApi should be created on the main thread")
        }
        // The handler is bound to the main looper verified above, and the trailing lambda reports
        // whether the calling thread is the main thread at the moment it is invoked.
        return OfflineDownloader(
            resolverStore = resolution,
            streamer = CacheManager.CacheManagerDelegate(),
            mediaRanker = NetworkAvailabilityCondition(networkMonitor),
            playableMapper = playableMapper,
            mediaItemFactory = MediaItemFactory(),
            dataSource = MediaErrorFactory(),
            executor = MediaExecutor(),
            handler = Handler(mainLooper),
            storage = StorageMeter(),
            positionReporter = SmartCacheSizeStore(sharedPreferences)
        ) { Looper.getMainLooper().thread == Thread.currentThread() }
    }

    /**
     * Adapts the [MediaProviderFactory] to the [ResolverConfig] interface consumed
     * by the resolver module. Delegates access policies and auth to the factory's fields.
     */
    private class ProviderConfig(private val factory: MediaProviderFactory) : ResolverConfig {

        // -- Network / infrastructure ---
        override val networkMonitor: NetworkMonitor get() = factory.networkMonitor
        override val clock: Clock2 get() = factory.clock
        override val httpClientProvider: HttpClientProvider get() = factory.httpClientProvider
        override val mediaLoader: MediaLoader get() = factory.mediaLoader

        // -- Lazy providers ---
        override val providerSupplier: () -> NotImplementedProvider get() = factory.providerSupplier
        override val offlineSupplier: () -> Boolean get() = factory.offlineSupplier

        // -- Sub-configs ---
        override val featureConfig: FeatureConfig get() = AccessPolicy(factory)
        /**
         * featureConfig and authConfig return a new wrapper on every read, each holding the same
         * factory.
         */
        override val authConfig: AuthConfig get() = UserIdProvider(factory)

        private class AccessPolicy(private val factory: MediaProviderFactory) : FeatureConfig {
            override val isCacheEnabled: Boolean get() = factory.cacheEnabled
            // Hands over the lazy provider itself, not a File, so the directory is resolved only
            // when the caller invokes it.
            override val cacheDirProvider: () -> File get() = factory.cacheDirProvider
        }
        private class UserIdProvider(private val factory: MediaProviderFactory) : AuthConfig {
            /**
             * Calls userIdSupplier on each read, so a changed user id is seen without rebuilding
             * the config.
             */
            override val userId: String get() = factory.userIdSupplier()
        }
    }
}
