/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.Search2 by forwarding it to the
 * Search2.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.Search2]
 */
class SearchTopResultSearchMapper : ResponseFieldMapper<SearchTopResultQuery.Search2> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.Search2 {
        return SearchTopResultQuery.Search2.reader(reader)
    }
}
