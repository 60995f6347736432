/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.Data by forwarding it to the
 * Data.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.Data]
 */
class SearchTopResultDataMapper : ResponseFieldMapper<SearchTopResultQuery.Data> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.Data {
        return SearchTopResultQuery.Data.reader(reader)
    }
}
