/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.AsTrack by forwarding it to the
 * AsTrack.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.AsTrack]
 */
class SearchTopResultAsTrackMapper : ResponseFieldMapper<SearchTopResultQuery.AsTrack> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.AsTrack {
        return SearchTopResultQuery.AsTrack.reader(reader)
    }
}
