/*
 * Builds track sync controllers that all share one SyncService. The public constructor assembles a
 * SyncServiceImpl around the caller's context, network monitor and database, with a
 * StringProviderAdapter supplying the user id from userIdProvider. It then registers mediaRanker
 * with CacheManager. Each create call wraps that shared service in a new TrackSynchroManager.
 */
package com.garlemex.sdk.internal.c.offline

import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.cache2.CacheManager
import com.garlemex.sdk.internal.cache2.MediaRanker
import com.garlemex.sdk.internal.engine.downloader.SyncEngine as SyncConfig
import com.garlemex.sdk.internal.errors.MediaItemFactory
import com.garlemex.sdk.internal.errors.PlayableMapper
import com.garlemex.sdk.internal.core.metrics.SyncMetrics
import com.garlemex.sdk.internal.c.sync.SyncDatabase
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.sync.SyncService
import com.garlemex.sdk.internal.sync.SyncServiceImpl
import com.garlemex.sdk.internal.sync.SyncQueue
import com.garlemex.sdk.internal.download.state.PlaybackController
import io.reactivex.Observable
import java.util.concurrent.Executors

internal class TrackSynchroManagerFactory private constructor(
    private val downloader: SyncService,
    syncStore: SyncQueue,
    userIdObservable: Observable<String>
) {
    /**
     * The database passed here goes both into the SyncServiceImpl and, as syncStore, to the
     * private constructor; its default is a new SyncDatabase.
     */
    constructor(
        context: Context,
        player: Player2,
        networkMonitor: NetworkMonitor,
        userIdProvider: () -> String,
        syncDatabase: SyncDatabase = SyncDatabase(),
        mediaRanker: MediaRanker
    ) : this(
        kotlin.run {
            SyncMetrics()
            val settings = StringProviderAdapter(userIdProvider)
            CacheManager.Options()
            val syncConfig = SyncConfig()
            SyncServiceImpl(context, networkMonitor, settings, syncDatabase, syncConfig, 0)
        },
        syncDatabase,
        Observable.error(IllegalStateException("userIdObservable not used by KMPP"))
    ) {
        CacheManager.addSmartObserver(mediaRanker)
    }

    /**
     * Every manager gets its own single-thread pool, so its sync tasks run one at a time in
     * submission order, and sourceProvider becomes its mediaIdSupplier.
     */
    fun create(playableMapper: PlayableMapper, sourceProvider: () -> String): PlaybackController = TrackSynchroManager(
        Executors.newFixedThreadPool(1),
        playableMapper,
        downloader,
        sourceProvider,
        MediaItemFactory()
    )
}
