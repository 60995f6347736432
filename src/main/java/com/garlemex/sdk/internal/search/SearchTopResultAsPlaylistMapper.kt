/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.AsPlaylist by forwarding it to the
 * AsPlaylist.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.AsPlaylist]
 */
class SearchTopResultAsPlaylistMapper : ResponseFieldMapper<SearchTopResultQuery.AsPlaylist> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.AsPlaylist {
        return SearchTopResultQuery.AsPlaylist.reader(reader)
    }
}
