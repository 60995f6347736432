/*
 * Sets up a Bitmovin analytics collector for one content video and connects it to an ExoPlayer.
 * The constructor fills the analytics config with the video id, a CDN name taken from the video
 * URI, the app name and a version string. attachPlayer posts the attach to the main looper.
 * detachPlayer first cancels any attach still waiting there, so playerIsAttached turns true only
 * after an attach has run.
 */
package de.cyletra.vp2gen.model.bitmovin

import android.content.Context
import android.os.Handler

import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.bitmovin.analytics.exoplayer.ExoPlayerCollector
import com.google.android.exoplayer2.ExoPlayer

import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.util.VideoPlayerUtils

class BitmovinAnalytics(applicationContext: Context, contentVideo: ContentVideo, playerConfig: PlayerConfig) {
    private val handler: Handler = Handler(applicationContext.mainLooper)
    internal var playerIsAttached = false
        private set
    internal val bitmovinAnalyticsConfig: BitmovinAnalyticsConfig = BitmovinAnalyticsConfig(
        contentVideo.trackingInfo?.bitmovinAnalyticsApiKey,
        applicationContext
    )
    private val exoPlayerCollector: ExoPlayerCollector = ExoPlayerCollector(
        bitmovinAnalyticsConfig
    )

    init {
        this.bitmovinAnalyticsConfig.videoId = contentVideo.id
        val videoUrl = contentVideo.uri.toString()
        this.bitmovinAnalyticsConfig.cdnProvider = getCDNProviderFromVideoUrl(videoUrl)
        this.bitmovinAnalyticsConfig.customData2 = playerConfig.appName
        this.bitmovinAnalyticsConfig.customData3 = buildVersionString(applicationContext)
    }

    fun attachPlayer(player: ExoPlayer) {
        handler.post {
            exoPlayerCollector.attachPlayer(player)
            playerIsAttached = true
        }
    }

    fun detachPlayer() {
        // Removing queued callbacks first stops a pending attach from running after this detach.
        handler.removeCallbacksAndMessages(null)
        exoPlayerCollector.detachPlayer()
        playerIsAttached = false
    }

    /**
     * Checks substrings in order, so a URL containing -a.akamaihd.net yields akamai and any
     * unmatched URL yields an empty string.
     */
    private fun getCDNProviderFromVideoUrl(videoUrl: String): String {
        return if (videoUrl.contains("-a.akamaihd.net")) {
            "akamai"
        } else if (videoUrl.contains(".secure.footprint.net")) {
            "level3"
        } else {
            ""
        }
    }

    /**
     * Joins Client, the app's version name and a fixed player suffix, with no separator after
     * Client.
     */
    internal fun buildVersionString(applicationContext: Context): String {
        val pkgName = applicationContext.packageName
        return ("Client"
                + VideoPlayerUtils.getAppVersionName(applicationContext, pkgName)
                + ";Player6.0.7")
    }
}
