/*
 * Turns MediaItems into ExoPlayer media sources. An item tagged with a ContentMediaTag is built by
 * the type-specific factory from PlayerMediaSourceFactoryController, and a DASH factory may first
 * get a custom manifest parser or DRM provider. The result may then be clipped to chapter bounds
 * and wrapped in an AdsMediaSource. Untagged items go straight to the controller's online factory
 * for their URI type. Ads stay off until setLocalAdInsertionComponents supplies both providers.
 */
package de.cyletra.vp2gen.core.player

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigException
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.model.meta.ChapterData
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.isLiveStream

import timber.log.Timber

class PlayerMediaSourceFactory(
    private var sessionManagerProvider: DrmSessionManagerProvider,
    private val playerMediaSourceFactoryProvider: PlayerMediaSourceFactoryController,
    private val dashManifestParserFactory: CBCDashManifestParser.Factory,
    private val errorReportingProvider: PlayerErrorReportingProvider
) : MediaSource.Factory {

    /**
     * Both stay null until setLocalAdInsertionComponents is called, and while either is null
     * content plays without ads.
     */
    private var adsLoaderProvider: AdsLoader.Provider? = null
    private var adViewProvider: AdViewProvider? = null

    /**
     * Clips only when chapter data exists and the item is not live. A live item is returned
     * unchanged, with a breadcrumb.
     */
    private fun applyClippingIfNecessary(
        playlistItem: PlayerPlayListItem,
        mediaSource: MediaSource
    ): MediaSource {
        playlistItem.videoConfig.timestamps.chapterData?.let {
            return if (playlistItem.videoConfig.isLivestream()) {
                errorReportingProvider.leaveBreadcrumb("PlayerMediaSourceFactory::buildContentMediaSource clipping not available for live")
                mediaSource
            } else {
                maybeClipMediaSource(it, mediaSource)
            }
        } ?: return mediaSource
    }

    /**
     * Takes the playlist item and configs from the item's ContentMediaTag, then picks a factory
     * from the content type of the selected manifest URL and the offline flag. getSelectedUrl
     * throws PlayerConfigException when an item that is not ad-only has no selected manifest.
     */
    private fun buildContentMediaSource(
        mediaItem: MediaItem
    ): MediaSource {
        val contentMediaTag = mediaItem.contentMediaTag()
        val playlistItem = contentMediaTag.playlistItem
        val playerConfig = contentMediaTag.playerConfig
        val remoteConfig = contentMediaTag.remoteConfig
        val videoConfig = playlistItem.videoConfig

        val contentType = Uri.parse(contentMediaTag.getSelectedUrl()).toContentType()
        Timber.d("building media source with type %s for %s", contentType, contentMediaTag.getSelectedUrl())

        val builder = playerMediaSourceFactoryProvider
            .getMediaSourceFactory(contentType, playerConfig.isOffline)

        // The controller caches and shares this DASH factory, so a parser or DRM provider set here
        // stays on it for later items until the controller rebuilds its factories.
        if (builder is DashMediaSource.Factory) {
            customizeDashFactory(playlistItem, remoteConfig, videoConfig, builder)
        }

        val mediaSource = builder.createMediaSource(mediaItem)

        return applyClippingIfNecessary(playlistItem, mediaSource)
    }

    private fun customizeDashFactory(
        playlistItem: PlayerPlayListItem,
        remoteConfig: RemoteConfig,
        videoConfig: VideoConfig,
        dashFactory: DashMediaSource.Factory
    ) {
        // The custom parser is installed only when the selected manifest's license server has an
        // encryption type, remote config enables the parser, the item is VOD and the type maps to
        // the Widevine UUID. A null license server or encryption type skips the check.
        playlistItem.getSelectedManifestLicenseServer()?.encryptionType?.let {
            val encryptionType = it.toUUID()

            if (
                remoteConfig.drm.enableCustomDashParser &&
                videoConfig.isVOD() &&
                encryptionType == C.WIDEVINE_UUID
            ) {
                dashFactory.setManifestParser(dashManifestParserFactory.newInstance())
            }
        }

        // This is decided separately from the parser: any current license server attaches the DRM
        // provider.
        if (playlistItem.getCurrentLicenseServer() != null) {
            dashFactory.setDrmSessionManagerProvider(sessionManagerProvider)
        }
    }

    /**
     * Ad-only items need no manifest and get an empty URL instead of an exception.
     */
    private fun ContentMediaTag.getSelectedUrl(): String {
        return if (playlistItem.videoConfig.isAdOnly()) {
            ""
        } else {
            playlistItem.selectedManifest?.url
                ?: throw PlayerConfigException.PlayerConfigInitialisationException
        }
    }

    /**
     * Either rejected range returns the source unclipped. Otherwise milliseconds become
     * microseconds, so a start of 10000 and an end of 60000 become 10000000 and 60000000.
     */
    private fun maybeClipMediaSource(chapterData: ChapterData, mediaSource: MediaSource): MediaSource {
        // A zero start with an end of Long.MIN_VALUE is logged and left unclipped.
        if (chapterData.startPositionMs == 0L && chapterData.endPositionMs == Long.MIN_VALUE) {
            errorReportingProvider.leaveBreadcrumb("PlayerMediaSourceFactory::maybeClipMediaSource tried to apply clipping but invalid configuration: start ${chapterData.startPositionMs} end ${chapterData.endPositionMs}")
            return mediaSource
        }
        // Any other end of Long.MIN_VALUE also lands here, because it is below every non-negative
        // start.
        if (chapterData.endPositionMs < chapterData.startPositionMs) {
            errorReportingProvider.leaveBreadcrumb("PlayerMediaSourceFactory::maybeClipMediaSource tried to apply clipping but invalid configuration: start ${chapterData.startPositionMs} end ${chapterData.endPositionMs}")
            return mediaSource
        }
        // The flags turn on an initial discontinuity and turn off dynamic clipping updates and
        // positions relative to the default position.
        return ClippingMediaSource(
            mediaSource,
            Util.msToUs(chapterData.startPositionMs),
            Util.msToUs(chapterData.endPositionMs),
            true,
            false,
            false
        )
    }

    /**
     * Wraps the content only when both ad providers are set, the loader provider returns a loader
     * and the item is not live. In every other case the given source comes back unchanged.
     */
    private fun maybeWrapWithAdsMediaSource(
        mediaItem: MediaItem,
        mediaSource: MediaSource
    ): MediaSource {
        // The configuration carries a fixed ad tag URI and no ads ID.
        val adsConfiguration =
            MediaItem.AdsConfiguration.Builder(Uri.parse("ads")).build()
        val localAdInsertionComponentsProvider = adsLoaderProvider
        val adViewProvider = this.adViewProvider
        if (localAdInsertionComponentsProvider == null || adViewProvider == null) {
            Timber.w("Playing media without ads. Configure ad support by calling setAdsLoaderProvider and setAdViewProvider.")
            return mediaSource
        }
        val adsLoader = localAdInsertionComponentsProvider.getAdsLoader(adsConfiguration)
        if (adsLoader == null) {
            Timber.w("Playing media without ads, as no AdsLoader was provided.")
            return mediaSource
        }
        var source = mediaSource
        if (mediaItem.isLiveStream() == true) {
            return source
        }
        // No ads ID was set above, so the ads loader is keyed by the fallback list of media ID,
        // URI string and ad tag URI.
        val adsId =
            adsConfiguration.adsId ?: listOf(mediaItem.mediaId, mediaItem.localConfiguration?.uri.toString(), adsConfiguration.adTagUri)
        val isAdOnly = (mediaItem.localConfiguration?.tag as? ContentMediaTag)?.playlistItem?.videoConfig?.isAdOnly()
        // The silent placeholder lasts 150000 µs, which is 150 ms, and keeps the item's tag.
        if (isAdOnly == true) {
            // Ad-only items play the ads over a silent placeholder content source
            source = SilenceMediaSource.Factory().setDurationUs(150000L)
                .setTag(mediaItem.localConfiguration?.tag)
                .createMediaSource()
        }
        // Passing this factory lets the AdsMediaSource build ad media through createMediaSource,
        // where items without a ContentMediaTag take the untagged branch.
        return AdsMediaSource(
            source,
            DataSpec(adsConfiguration.adTagUri),
            adsId,
            this,
            adsLoader,
            adViewProvider,
        )
    }

    /**
     * Offline items and audio-only video configs skip the ads wrapper; other tagged items may get
     * one.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        errorReportingProvider.leaveBreadcrumb("PlayerMediaSourceFactory.createMediaSource called")

        val tag = mediaItem.localConfiguration?.tag
        val contentMediaTag = tag as? ContentMediaTag

        return if (contentMediaTag != null) {
            val mediaSource = buildContentMediaSource(mediaItem)
            val isOffline = contentMediaTag.playerConfig.isOffline == true
            val isAudioOnlyVideoConfig = contentMediaTag.playlistItem.videoConfig.isAudio()
            if (isOffline || isAudioOnlyVideoConfig) return mediaSource
            maybeWrapWithAdsMediaSource(mediaItem, mediaSource)
        } else {
            // With no URI the type falls back to CONTENT_TYPE_OTHER, which gives a progressive
            // source. Passing false also resets the controller's cached factories if its last call
            // was offline.
            val contentType = mediaItem.localConfiguration?.uri?.toContentType() ?: C.CONTENT_TYPE_OTHER
            playerMediaSourceFactoryProvider
                .getMediaSourceFactory(contentType, false)
                .createMediaSource(mediaItem)
        }
    }

    /**
     * These are the four types the controller's getMediaSourceFactory accepts.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(
            C.CONTENT_TYPE_DASH,
            C.CONTENT_TYPE_OTHER,
            C.CONTENT_TYPE_SS,
            C.CONTENT_TYPE_HLS
        )
    }

    /**
     * The new provider is used only by later DASH customisation of items that have a current
     * license server.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        this.sessionManagerProvider = drmSessionManagerProvider
        return this
    }

    /**
     * The policy is neither stored nor passed on to the created sources.
     */
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return this
    }

    /**
     * Sets [AdsLoader.Provider] and [AdViewProvider] to enable media item ads.
     * If either of these is not set, ads will be ignored.
     *
     * @param adsLoaderProvider A provider for [AdsLoader] instances.
     * @param adViewProvider    A [AdViewProvider].
     */
    fun setLocalAdInsertionComponents(
        adsLoaderProvider: AdsLoader.Provider,
        adViewProvider: AdViewProvider
    ) {
        this.adsLoaderProvider = adsLoaderProvider
        this.adViewProvider = adViewProvider
    }
}
