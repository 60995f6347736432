/*
 * Exposes RawTrack.invoke as a ResponseFieldMapper, so a reader for one track object yields a
 * RawTrack, or throws when a field is missing.
 */
package com.garlemex.sdk.internal.playlist.tracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RawTrackMapper : ResponseFieldMapper<GetPlaylistRawTracksQuery.RawTrack> {
    override fun map(reader: ResponseReader): GetPlaylistRawTracksQuery.RawTrack = GetPlaylistRawTracksQuery.RawTrack.invoke(reader)
}
