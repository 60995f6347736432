package com.garlemex.sdk.internal.mapping5

import com.garlemex.sdk.internal.playlist.tracks.GetPlaylistRawTracksQuery
import com.garlemex.sdk.internal.track.RawTrack2

/**
 * Mapper to {@link RawTrack2}
 */
internal class ItemModelMapper : (GetPlaylistRawTracksQuery.RawTrack) -> RawTrack2 {


    /**
     * Maps a {@link GetPlaylistRawTracksQuery.RawTrack}
     * from the GraphQL API to a model {@link RawTrack2}.
     *
     * @return Mapped {@link RawTrack2}
     */
    private fun toModel(item: GetPlaylistRawTracksQuery.RawTrack): RawTrack2 {
        // Only the track id is carried over; every other field of the API track is dropped.
        return RawTrack2(id = item.trackId)
    }

    override fun invoke(p1: GetPlaylistRawTracksQuery.RawTrack): RawTrack2 {
        return toModel(p1)
    }
}
