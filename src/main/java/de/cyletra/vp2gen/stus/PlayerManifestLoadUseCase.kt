/*
 * Attaches manifests fetched from a streaming URL service to playlist entries. The remote config
 * is read once per call, and each entry's stream type picks one per-type settings block. All
 * audio-like types share the audiobook block, and ad-only entries pass through unchanged. Entries
 * are handled one after another in playlist order, because map calls a suspend function for each
 * of them.
 */
package de.cyletra.vp2gen.stus

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.model.StreamingUrlServiceConfigForType
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.stus.model.toManifest

class PlayerManifestLoadUseCase(
    private val manifestNetworkDataSource: PlayerManifestNetworkDataSource,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
) {

    private suspend fun loadManifestForVideoConfigIfRequired(
        videoConfig: VideoConfig,
        stusConfig: StreamingUrlServiceConfigForType,
    ): VideoConfig {
        // The checks run in a fixed order. A disabled block returns before the content id is
        // checked, so a blank id throws only when the block is enabled. An empty allowlist admits
        // every id, while an allowlist of ["a"] leaves an entry with id "b" unchanged.
        if (!stusConfig.enabled) return videoConfig
        val contentId = videoConfig.meta.id
        if (contentId.isBlank()) throw PlayerStusMissingContentIdException(videoConfig.type)
        if (stusConfig.allowlist.isNotEmpty() && !stusConfig.allowlist.contains(contentId)) return videoConfig
        // Fetched manifests replace the entry's manifests entirely. A thrown fetch error, like the
        // blank-id exception, escapes the playlist map and aborts the whole playlist.
        return manifestNetworkDataSource.fetch(contentId, stusConfig.baseUrl, videoConfig.type)
            .map { it.toManifest() }
            .also { errorReportingProvider.leaveBreadcrumb("PlayerManifestLoadUseCase::loaded manifest for $contentId, manifests: ${it.size}") }
            .let { videoConfig.copy(manifests = it) }
    }

    suspend fun loadManifestsForPlaylistIfRequired(playlist: List<VideoConfig>): List<VideoConfig> {
        val config = remoteConfigProvider.getRemoteConfig().streamingUrlService
        return playlist.map { videoConfig ->
            when (videoConfig.type) {
                StreamType.VOD -> loadManifestForVideoConfigIfRequired(videoConfig, config.vod)
                StreamType.LIVE_STREAM -> loadManifestForVideoConfigIfRequired(videoConfig, config.live)
                StreamType.LIVE_EVENT -> loadManifestForVideoConfigIfRequired(videoConfig, config.event)
                StreamType.FAST -> loadManifestForVideoConfigIfRequired(videoConfig, config.fast)
                StreamType.AUDIO,
                StreamType.PODCAST,
                StreamType.AUDIOBOOK,
                StreamType.RADIO,
                StreamType.TTS
                -> loadManifestForVideoConfigIfRequired(videoConfig, config.audiobook)
                StreamType.AD_ONLY -> videoConfig
            }
        }
    }
}
