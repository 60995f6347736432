/*
 * Turns playlist entries and offline downloads into ExoPlayer `MediaItem`s. Content items reuse
 * the single injected builder, so each build resets the MIME type and live configuration before it
 * applies values. A URI whose content type is DASH gets the MPD MIME type, and content items also
 * get live offsets and speeds from `remoteConfig.livestream`. Offline items use a fresh builder
 * and the download manifest's main source.
 */
package de.cyletra.vp2gen.core.player

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.exception.PlayerConfigException
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.offline.model.OfflineDownload
import timber.log.Timber

/**
 * Factory for building MediaItem's with the right Dash configuration
 */

class PlayerMediaItemFactory(
    private val mediaItemBuilder: MediaItem.Builder = MediaItem.Builder()
) {

    /**
     * Sets the URI, tag and media id on every call; the shared builder keeps all other values
     * between calls.
     */
    fun buildContentMediaItem(
        playlistItem: PlayerPlayListItem,
        playerConfig: PlayerConfig,
        remoteConfig: RemoteConfig
    ): MediaItem {

        val uri: Uri
        // Ad-only items never consult the manifest, so they build even when `selectedManifest` is
        // null.
        if (playlistItem.videoConfig.isAdOnly()) {
            Timber.d("PlayerMediaItemFactory:: building ad only dummy media item")
            // dummy Uri for ad only items
            uri = Uri.parse("")
        } else {
            // A null manifest or a null URL both raise
            // `PlayerConfigMissingManifestSourceException`.
            uri = playlistItem.selectedManifest?.url?.let {
                Uri.parse(it)
            } ?: throw PlayerConfigException.PlayerConfigMissingManifestSourceException
        }

        return mediaItemBuilder
            .setUri(uri)
            .setTag(ContentMediaTag(playlistItem = playlistItem, playerConfig, remoteConfig))
            .setMediaId(playlistItem.id)
            .also { mediaItemBuilder ->
                val contentType = uri.toContentType()
                // Clear values left by an earlier item built with the same builder
                mediaItemBuilder.setMimeType(null)
                // Without this reset, a non-DASH item built after a DASH item would inherit that
                // item's live offsets.
                mediaItemBuilder.setLiveConfiguration(MediaItem.LiveConfiguration.UNSET)
                // Explicitly set the mimetype for dash content
                if (contentType == C.TYPE_DASH) {
                    mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_MPD)
                    // Applied to every DASH URI, whether or not the stream is live.
                    with(remoteConfig.livestream) {
                        val config = MediaItem.LiveConfiguration.Builder()
                            .setTargetOffsetMs(targetOffsetMs)
                            .setMinOffsetMs(minTargetOffsetMs)
                            .setMaxOffsetMs(maxTargetOffsetMs)
                            .setMinPlaybackSpeed(minPlaybackSpeed)
                            .setMaxPlaybackSpeed(maxPlaybackSpeed)
                            .build()
                        // Set standard live offsets
                        mediaItemBuilder.setLiveConfiguration(config)
                    }
                }
            }.build()
    }

    /**
     * Keeps playlist order; one item without a manifest throws and aborts the whole list.
     */
    fun buildContentMediaItems(
        playlist: List<PlayerPlayListItem>,
        playerConfig: PlayerConfig,
        remoteConfig: RemoteConfig
    ): List<MediaItem> {
        return playlist.map {
            buildContentMediaItem(it, playerConfig, remoteConfig)
        }
    }

    fun buildOfflineDownloadMediaItem(
        content: OfflineDownload
    ): MediaItem {
        // The manifest picks the index; an index outside `sources` throws when the list is read.
        val sourceIndex = content.downloadManifest.selectMainSourceIndex()
        val source = content.downloadManifest.sources[sourceIndex]
        val contentUriString = source.url
        val sourceContentType = Uri.parse(source.url).toContentType()

        // A fresh builder, so nothing carries over from earlier items and no reset is needed.
        return MediaItem.Builder()
            .setMediaId(content.id)
            .setTag(content)
            .setUri(contentUriString)
            .also { mediaItemBuilder ->
                // Explicitly set the mimetype for dash content
                if (sourceContentType == C.TYPE_DASH) {
                    mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_MPD)
                }
            }
            .build()
    }
}
