package com.garlemex.sdk.internal.mapping5

import com.garlemex.sdk.internal.playlist.tracks.GetPlaylistRawTracksQuery
import com.garlemex.sdk.internal.track.RawTrack

/**
 * Mapper to {@link RawTrack}
 */
internal class ItemModelMapper : (GetPlaylistRawTracksQuery.RawTrack) -> RawTrack {


    /**
     * Maps a {@link GetPlaylistRawTracksQuery.RawTrack}
     * from the GraphQL API to a model {@link RawTrack}.
     *
     * @return Mapped {@link RawTrack}
     */
    private fun toModel(item: GetPlaylistRawTracksQuery.RawTrack): RawTrack {
        // Only the track id is carried over; every other field of the API track is dropped.
        return RawTrack(id = item.trackId)
    }

    override fun invoke(p1: GetPlaylistRawTracksQuery.RawTrack): RawTrack {
        return toModel(p1)
    }
}
