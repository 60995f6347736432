/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.AsArtist by forwarding it to the
 * AsArtist.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.AsArtist]
 */
class SearchTopResultAsArtistMapper : ResponseFieldMapper<SearchTopResultQuery.AsArtist> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.AsArtist {
        return SearchTopResultQuery.AsArtist.reader(reader)
    }
}
