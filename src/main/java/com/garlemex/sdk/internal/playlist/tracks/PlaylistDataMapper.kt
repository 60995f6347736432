/*
 * Exposes Data's reader-based factory as a ResponseFieldMapper, turning a response reader into
 * GetPlaylistRawTracksQuery.Data with the same null rules.
 */
package com.garlemex.sdk.internal.playlist.tracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlaylistDataMapper : ResponseFieldMapper<GetPlaylistRawTracksQuery.Data> {
    override fun map(reader: ResponseReader): GetPlaylistRawTracksQuery.Data = GetPlaylistRawTracksQuery.Data.invoke(reader)
}
