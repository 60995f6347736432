/*
 * Converts a TrackDeezerPlayable into TrackMetadata the same way TrackDownloadableMapper2 does,
 * but returns null when the track has no mediaId. A present mediaId becomes the id of a private
 * DownloadableTrack, which is wrapped in a PlayableDecorator with the track id.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.errors.PlayableDecorator
import com.garlemex.sdk.player.model.TrackDeezerPlayable

/**
 * Mapper for [TrackDeezerPlayable] to [TrackMetadata].
 */
class TrackPlayableMapper(
    private val tracks: List<AudioQuality>
) : (TrackDeezerPlayable) -> TrackMetadata? {
    override fun invoke(track: TrackDeezerPlayable): TrackMetadata? {
        return toDownloadItem(track)
    }

    private fun toDownloadItem(track: TrackDeezerPlayable): TrackMetadata? {
        // Returns early on a null mediaId, because DownloadableTrack needs a non-null String.
        val mediaId = track.mediaId ?: return null
        val item = DownloadableTrack(
            mediaId = mediaId,
            metadataArtists = tracks
        )
        return PlayableDecorator(track.id, item)
    }

    /**
     * A [TrackMetadata] for a given playable [track].
     */
    private class DownloadableTrack(
        mediaId: String,
        metadataArtists: List<AudioQuality>
    ) : TrackMetadata {
        override val id = mediaId
        override val title: String? = null
        override val imageUrl = "0"
        override val isExplicit = false
        override val timestampedId = null
        /**
         * Every item refers to the one list passed to the mapper's constructor, not to a copy of
         * it.
         */
        override val artists = metadataArtists
        override val rating = null
    }
}
