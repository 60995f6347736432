/*
 * Turns an Apollo ResponseReader into SearchTopResultQuery.TopResult by forwarding it to the
 * TopResult.reader function, with no state kept between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchTopResultQuery.TopResult]
 */
class SearchTopResultTopResultMapper : ResponseFieldMapper<SearchTopResultQuery.TopResult> {

    override fun map(reader: ResponseReader): SearchTopResultQuery.TopResult {
        return SearchTopResultQuery.TopResult.reader(reader)
    }
}
