/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.AsAlbum by forwarding it to the
 * AsAlbum.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.AsAlbum]
 */
class SearchTopResultAsAlbumMapper : ResponseFieldMapper<SearchTopResultQuery.AsAlbum> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.AsAlbum {
        return SearchTopResultQuery.AsAlbum.reader(reader)
    }
}
