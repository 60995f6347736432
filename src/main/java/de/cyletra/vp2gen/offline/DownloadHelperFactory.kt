/*
 * Builds an ExoPlayer DownloadHelper for one OfflineDownload. The media item comes from
 * PlayerMediaItemFactory, and that item is turned into a media source by the download media source
 * factory. Both are paired with the track selector parameters held by this factory.
 */
package de.cyletra.vp2gen.offline

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.offline.model.OfflineDownload

class DownloadHelperFactory(
    context: Context,
    private val downloadMediaSourceFactory: PlayerDownloadMediaSourceFactory,
    private val mediaItemFactory: PlayerMediaItemFactory,
    private val trackSelectorParameters: DefaultTrackSelector.Parameters = DefaultTrackSelector(context).parameters,
) {
    fun createDownloadHelper(
        content: OfflineDownload
    ): DownloadHelper {
        val mediaItem: MediaItem = mediaItemFactory.buildOfflineDownloadMediaItem(content)
        val mediaSource: MediaSource = downloadMediaSourceFactory.createMediaSource(mediaItem)
        // An empty array is passed for renderer capabilities.
        return DownloadHelper(
            mediaItem,
            mediaSource,
            trackSelectorParameters,
            emptyArray()
        )
    }
}
