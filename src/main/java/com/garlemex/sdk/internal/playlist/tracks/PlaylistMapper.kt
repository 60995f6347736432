/*
 * Exposes Playlist.invoke as a ResponseFieldMapper. A missing __typename or rawTracks, or a null
 * track, makes the mapping throw.
 */
package com.garlemex.sdk.internal.playlist.tracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlaylistMapper : ResponseFieldMapper<GetPlaylistRawTracksQuery.Playlist> {
    override fun map(reader: ResponseReader): GetPlaylistRawTracksQuery.Playlist = GetPlaylistRawTracksQuery.Playlist.invoke(reader)
}
