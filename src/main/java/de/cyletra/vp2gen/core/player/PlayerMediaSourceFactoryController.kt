/*
 * Builds and caches ExoPlayer media source factories for DASH, SmoothStreaming, HLS and
 * progressive content, all over one shared data source factory. getMediaSourceFactory first clears
 * the cache when the offline flag differs from the last call. It then builds the data source
 * factory lazily and creates each type's factory on first request. The HTTP layer sets the user
 * agent and passes requests through the session resolver.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import de.cyletra.vp2gen.config.PlayerConfigController
import de.cyletra.vp2gen.offline.PlayerOfflineDownloadCache

/**
 * Creates and caches the [MediaSource.Factory] instances a player needs, one per content type.
 *
 * The cached factories are rebuilt whenever the offline mode changes.
 * [PlayerMediaSourceFactory] builds on top of this class to work directly with a [PlayerPlayListItem].
 */
class PlayerMediaSourceFactoryController(
    private val context: Context,
    private val playerConfigController: PlayerConfigController,
    private val sessionResolver: PlayerSessionResolver,
    private val cache: PlayerOfflineDownloadCache,
    private val bandwidthMeter: DefaultBandwidthMeter
) {

    /**
     * This is null before the first call and after reset, so the first getMediaSourceFactory call
     * always differs from it and triggers a reset.
     */
    private var lastIsOffline: Boolean? = null
    /**
     * Built for the current lastIsOffline value and shared by every cached media source factory
     * below.
     */
    private var lastDataSourceFactory: DataSource.Factory? = null
    private var lastSsMediaSourceFactory: SsMediaSource.Factory? = null
    private var lastDashMediaSourceFactory: DashMediaSource.Factory? = null
    private var lastHlsMediaSourceFactory: HlsMediaSource.Factory? = null
    private var lastProgressiveMediaSourceFactory: ProgressiveMediaSource.Factory? = null
    /**
     * reset also clears this, so the next build reads the current user-agent app name from the
     * player config again.
     */
    private var lastHttpDataSourceFactory: DataSource.Factory? = null

    /**
     * Offline sources read from the download cache and fall back to the HTTP factory on a miss.
     * Online sources use DefaultDataSource, which also accepts non-HTTP URIs, and report transfers
     * to the bandwidth meter; the offline path does not.
     */
    private fun buildDataSourceFactory(isOffline: Boolean): DataSource.Factory {
        val factory = getHttpDataSourceFactory()
        return if (isOffline) {
            CacheDataSource.Factory().apply {
                setCache(this@PlayerMediaSourceFactoryController.cache)
                setUpstreamDataSourceFactory(factory)
            }
        } else {
            DefaultDataSource.Factory(context, factory)
                .apply { setTransferListener(bandwidthMeter) }
        }
    }

    /**
     * The user agent is built by Util.getUserAgent from the configured app name, and only when the
     * factory is first created. ResolvingDataSource hands each DataSpec to sessionResolver before
     * it is opened.
     */
    fun getHttpDataSourceFactory(): DataSource.Factory {
        var factory = lastHttpDataSourceFactory
        if (factory == null) {
            val userAgent = Util.getUserAgent(
                context,
                playerConfigController.getCurrentPlayerConfig().userAgentAppName
            )
            factory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .let { dataSourceFactory ->
                    ResolvingDataSource.Factory(
                        dataSourceFactory,
                        sessionResolver
                    )
                }
            lastHttpDataSourceFactory = factory
        }
        return factory
    }

    fun getMediaSourceFactory(@C.ContentType type: Int, isOffline: Boolean): MediaSource.Factory {
        // reset clears lastIsOffline, so it must run before the new value is stored. For example,
        // a call with false after one with true drops the cache-backed factories, and online ones
        // are built in their place.
        if (isOffline != lastIsOffline) {
            reset()
            lastIsOffline = isOffline
        }

        var dataSourceFactory = lastDataSourceFactory
        if (dataSourceFactory == null) {
            dataSourceFactory = buildDataSourceFactory(isOffline)
            lastDataSourceFactory = dataSourceFactory
        }

        // Each branch returns its cached factory or builds one over the current data source
        // factory. Any other content type throws IllegalArgumentException.
        return when (type) {
            C.CONTENT_TYPE_DASH -> {
                var mediaSourceFactory = lastDashMediaSourceFactory
                if (mediaSourceFactory == null) {
                    // The chunk source and the manifest loading share the same data source
                    // factory.
                    val dashChunkSourceFactory = DefaultDashChunkSource.Factory(dataSourceFactory)
                    mediaSourceFactory = DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory)
                    lastDashMediaSourceFactory = mediaSourceFactory
                }
                mediaSourceFactory
            }

            C.CONTENT_TYPE_SS -> {
                var mediaSourceFactory = lastSsMediaSourceFactory
                if (mediaSourceFactory == null) {
                    val dashChunkSourceFactory = DefaultSsChunkSource.Factory(dataSourceFactory)
                    mediaSourceFactory = SsMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory)
                    lastSsMediaSourceFactory = mediaSourceFactory
                }
                mediaSourceFactory
            }

            C.CONTENT_TYPE_HLS -> {
                var mediaSourceFactory = lastHlsMediaSourceFactory
                if (mediaSourceFactory == null) {
                    mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                    lastHlsMediaSourceFactory = mediaSourceFactory
                }
                mediaSourceFactory
            }

            C.CONTENT_TYPE_OTHER -> {
                var mediaSourceFactory = lastProgressiveMediaSourceFactory
                if (mediaSourceFactory == null) {
                    mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
                    lastProgressiveMediaSourceFactory = mediaSourceFactory
                }
                mediaSourceFactory
            }

            else -> throw IllegalArgumentException("exoplayer2.C.ContentType $type not supported.")
        }
    }

    /**
     * Clears every cached factory and the offline flag, so the next getMediaSourceFactory call
     * rebuilds everything.
     */
    @VisibleForTesting
    fun reset() {
        lastIsOffline = null
        lastDataSourceFactory = null
        lastSsMediaSourceFactory = null
        lastDashMediaSourceFactory = null
        lastHlsMediaSourceFactory = null
        lastProgressiveMediaSourceFactory = null
        lastHttpDataSourceFactory = null
    }
}
