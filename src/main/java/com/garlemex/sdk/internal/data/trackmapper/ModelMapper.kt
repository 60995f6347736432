/*
 * Converts a track metadata fragment into a Query2 domain object, including its album title and
 * cover.
 */
package com.garlemex.sdk.internal.data.trackmapper

import com.garlemex.sdk.internal.encodings.TrackMetadata
import com.garlemex.sdk.internal.domain.track.Album
import com.garlemex.sdk.internal.domain.track.Query2

internal class ModelMapper : (TrackMetadata) -> Query2 {
    override fun invoke(red: TrackMetadata): Query2 {
        // Only the first contributor name and the first cover URL are kept; a missing album,
        // contributor list entry or cover list gives an empty string instead of null.
        return Query2(
                id = red.id,
                title = red.title,
                durationInSeconds = red.duration,
                artist = red.contributorDisplayNames.edges.firstOrNull()?.node.orEmpty(),
                album =
                Album(
                        title = red.album?.displayTitle.orEmpty(),
                        coverUrl = red.album?.cover?.urls?.firstOrNull().orEmpty(),
                ),
        )
    }
}
