/*
 * Creates a configured DownloadManager. Downloads are written to the offline cache through a
 * CacheDataSource that fetches from the offline upstream factory. Their state is recorded in a
 * DefaultDownloadIndex, and the actual work is done by PlayerDownloaderFactory with the DASH
 * parser factory. The remote config limits are then applied, and OfflineManager is registered to
 * receive the manager's events.
 */
package de.cyletra.vp2gen.offline

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import de.cyletra.vp2gen.config.RemoteOfflineConfig
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.offline.model.PlayerOfflineDataSourceFactory
import java.util.concurrent.Executor

class PlayerDownloadManagerFactory(
    private val context: Context,
    private val databaseProvider: StandaloneDatabaseProvider,
    private val downloadCache: PlayerOfflineDownloadCache,
    private val dashManifestParserFactory: CBCDashManifestParser.Factory,
    private val offlineManager: OfflineManager,
    private val dataSourceFactory: PlayerOfflineDataSourceFactory,
) {
    fun newInstance(): DownloadManager {
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)

        val manager = DownloadManager(
            context,
            DefaultDownloadIndex(databaseProvider),
            PlayerDownloaderFactory(
                cacheDataSourceFactory,
                Executor(Runnable::run),
                dashManifestParserFactory
            )
        )

        // A new RemoteOfflineConfig is created on every call, so each manager takes its
        // parallel-download and retry limits from that instance.
        val config = RemoteOfflineConfig()
        manager.apply {
            maxParallelDownloads = config.parallelDownloads
            minRetryCount = config.minRetryCount
            // Each call registers offlineManager on the new manager, so every instance built here
            // reports to the same listener.
            addListener(offlineManager)
        }

        return manager
    }
}
