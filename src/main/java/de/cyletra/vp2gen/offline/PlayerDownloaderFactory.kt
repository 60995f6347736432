package de.cyletra.vp2gen.offline

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.source.dash.offline.DashDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import de.cyletra.vp2gen.core.dash.CBCDashManifestParser

import java.util.concurrent.Executor

/**
 * @param cacheDataSourceFactory with cache and upstream DataSource.Factory
 * @param executor executor with multiple threads if required
 */
public class PlayerDownloaderFactory(
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor,
    private val dashManifestParserFactory: CBCDashManifestParser.Factory,
) : DefaultDownloaderFactory(cacheDataSourceFactory, executor) {
    /**
     * Creates a [Downloader] for the [request].
     *
     * @param request must not be null
     * @return downloader for [request]
     */
    public override fun createDownloader(request: DownloadRequest): Downloader {
        // 0 is the DASH content type
        if (Util.inferContentTypeForUriAndMimeType(request.uri, request.mimeType) == 0) {
            val mediaItem =
                MediaItem.Builder()
                    .setUri(request.uri)
                    .setStreamKeys(request.streamKeys)
                    .setCustomCacheKey(request.customCacheKey)
                    .build()
            // DASH gets its own downloader so that the custom manifest parser reads the manifest.
            // Each downloader gets a new parser instance.
            return DashDownloader(
                mediaItem,
                dashManifestParserFactory.newInstance(),
                cacheDataSourceFactory,
                executor,
            )
        }
        // All other content types fall back to the base factory's selection.
        return super.createDownloader(request)
    }
}
