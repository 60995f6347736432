/*
 * Maps one page of track-list query results to Query2 items by passing each track's metadata
 * fragment to a per-item mapper.
 */
package com.garlemex.sdk.internal.data.trackmapper

import com.garlemex.sdk.internal.encodings.TrackMetadata
import com.garlemex.sdk.internal.tracklist.TrackListMetadataQuery
import com.garlemex.sdk.internal.domain.track.Query2

internal class ItemsMapper internal constructor(
        private val itemMapper: (TrackMetadata) -> Query2? = ModelMapper(),
) : (TrackListMetadataQuery.Tracks) -> List<Query2> {

    override fun invoke(tracks: TrackListMetadataQuery.Tracks): List<Query2> {
        // Edges with a null node and tracks the item mapper maps to null are both dropped, so the
        // result may be shorter than edges.
        return tracks.edges.mapNotNull { edge ->
            edge.node?.let { track ->
                itemMapper(track.fragments.trackMetadata)
            }
        }
    }
}
