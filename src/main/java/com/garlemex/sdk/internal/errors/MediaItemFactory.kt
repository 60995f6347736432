/*
 * Builds a TrackMedia2 from a content id and track metadata. It derives a source code, codec ids,
 * a timestamp and a resolved flag, and encodes them with TrackMedia2.encode into a media URL. That
 * URL is then passed into the returned object.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.c.media.TrackMedia2
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Translates API track objects into internal playable identifiers.
 *
 */
internal class MediaItemFactory(

    mediaTypeCodes: MediaTypeCodes = MediaTypeCodes,
) {

    companion object {
        /** Build a resolve [TrackMedia2] from a content id and API track metadata. */
        fun buildTrack(contentId: ContentId, trackMetadata: TrackMetadata, version: Int): TrackMedia2 {
            val sourceCode = MediaTypeCodes.toCode(contentId.type)

            val codecs = trackMetadata.artists.map { CodecMapper.toCodecId(it) }
            val imageUrl = trackMetadata.imageUrl
            // The timestamp is in seconds, so 90 becomes 90000 ms; a missing timestampedId gives
            // Date(0).
            val timestamp = Date(TimeUnit.SECONDS.toMillis(trackMetadata.timestampedId?.timestamp ?: 0L))
            val mediaId = contentId.id
            val resolvedMedia = ResolvedMedia()
            val albumId = trackMetadata.title
            // True only when the title is neither null nor empty; the same title is also passed as
            // albumId.
            val isResolved = !trackMetadata.title.isNullOrEmpty()

            val mediaUrl = TrackMedia2.encode(
                null,
                mediaId,
                imageUrl,
                codecs,
                sourceCode,
                timestamp,
                resolvedMedia,
                albumId,
                isResolved,
                trackMetadata.id,
            )

            // The type is fixed to "track", and trackMetadata.id is passed both first and last.
            return TrackMedia2(
                trackMetadata.id,
                "track",
                trackMetadata.title,
                version,
                mediaUrl,
                imageUrl,
                contentId.id,
                trackMetadata.id,
            )
        }
    }
}
