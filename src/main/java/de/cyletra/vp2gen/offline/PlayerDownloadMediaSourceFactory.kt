package de.cyletra.vp2gen.offline

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.offline.model.PlayerOfflineDataSourceFactory

/**
 * A [MediaSource.Factory] like the [ProgressiveMediaSource.Factory] of ExoPlayer. This class
 * uses the content type of the download uri to determine whether the downloaded content is to
 * be considered a progressive download or a DASH download.
 */
public class PlayerDownloadMediaSourceFactory(
    private var sessionManagerProvider: DrmSessionManagerProvider,
    private val dataSourceFactory: PlayerOfflineDataSourceFactory,
    private val dashManifestParserFactory: CBCDashManifestParser.Factory,
    private val progressiveMediaSourceFactory: ProgressiveMediaSource.Factory =
        ProgressiveMediaSource.Factory(dataSourceFactory),
    private val dashMediaSourceFactory: DashMediaSource.Factory =
        DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).apply {
            /**
             * One parser instance is created here and shared by every DASH source this factory
             * builds.
             */
            setManifestParser(dashManifestParserFactory.newInstance())
        },
) : MediaSource.Factory {
    public override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Only the local configuration's uri is used. An item without one fails here with
        // IllegalStateException.
        val downloadUri: Uri = checkNotNull(mediaItem.localConfiguration?.uri) { "Download uri is empty" }

        // The content type comes from the uri alone, so a DASH download needs a uri that is
        // recognisable as DASH.
        val mediaSourceFactory = when (downloadUri.toContentType()) {
            // DASH content type
            C.CONTENT_TYPE_DASH -> dashMediaSourceFactory
            else -> progressiveMediaSourceFactory
        }

        // The new item carries only the uri, so other settings of the incoming item are not passed
        // on.
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(downloadUri))
    }

    // DASH and other (progressive) content types
    public override fun getSupportedTypes(): IntArray =
        intArrayOf(C.CONTENT_TYPE_DASH, C.CONTENT_TYPE_OTHER)

    public override fun setDrmSessionManagerProvider(
        drmSessionManagerProvider: DrmSessionManagerProvider,
    ): MediaSource.Factory = apply {
        // Returns this factory so calls can be chained.
        this.sessionManagerProvider = drmSessionManagerProvider
    }

    /**
     * Not supported; the given policy is ignored.
     */
    public override fun setLoadErrorHandlingPolicy(
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    ): MediaSource.Factory = this
}
