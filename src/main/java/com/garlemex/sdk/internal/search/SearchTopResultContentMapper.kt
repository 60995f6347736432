/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.Content2 by forwarding it to the
 * Content2.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.Content2]
 */
class SearchTopResultContentMapper : ResponseFieldMapper<SearchTopResultQuery.Content2> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.Content2 {
        return SearchTopResultQuery.Content2.reader(reader)
    }
}
