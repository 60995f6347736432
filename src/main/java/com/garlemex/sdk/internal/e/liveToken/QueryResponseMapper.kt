/*
 * responseFieldMapper returns this as the root mapper; it turns a ResponseReader over the response
 * data into GetUserRecTokenQuery2.Data through Data.invoke.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryResponseMapper : ResponseFieldMapper<GetUserRecTokenQuery2.Data> {
    override fun map(reader: ResponseReader): GetUserRecTokenQuery2.Data {
        return GetUserRecTokenQuery2.Data.invoke(reader)
    }
}
