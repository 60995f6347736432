/*
 * Converts a TrackDeezerDownloadable into TrackMetadata by building a private DownloadableTrack
 * from the track's mediaId and wrapping it in a PlayableDecorator that carries the track id. Every
 * result uses the AudioQuality list given to the constructor as its artists, and the result is
 * never null.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.errors.PlayableDecorator
import com.garlemex.sdk.player.model.TrackDeezerDownloadable

/**
 * Mapper for [TrackDeezerDownloadable] to [TrackMetadata].
 */
class TrackDownloadableMapper2(
    private val tracks: List<AudioQuality>
) : (TrackDeezerDownloadable) -> TrackMetadata {
    override fun invoke(track: TrackDeezerDownloadable): TrackMetadata {
        return toDownloadItem(track)
    }

    private fun toDownloadItem(track: TrackDeezerDownloadable): TrackMetadata {
        // The tracks list is passed by reference, so every item built by this mapper shares the
        // same list instance.
        val downloadItem = DownloadableTrack(
            mediaId = track.mediaId,
            metadataArtists = tracks
        )
        return PlayableDecorator(track.id, downloadItem)
    }

    /**
     * A [TrackMetadata] for a given downloadable [track].
     */
    private class DownloadableTrack(
        mediaId: String,
        metadataArtists: List<AudioQuality>
    ) : TrackMetadata {
        override val id = mediaId
        override val title: String? = null
        override val imageUrl = "0"
        override val isExplicit = false
        /**
         * Left null, unlike the item in ContentDownloadMapper, which fills both the timestamped id
         * and the rating from the content details.
         */
        override val timestampedId = null
        override val artists = metadataArtists
        override val rating = null
    }
}
