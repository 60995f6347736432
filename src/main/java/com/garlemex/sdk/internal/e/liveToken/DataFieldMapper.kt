/*
 * Adapts Data.invoke to the ResponseFieldMapper interface, building the whole query result from a
 * ResponseReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetUserRecTokenQuery2.Data> {
    override fun map(reader: ResponseReader): GetUserRecTokenQuery2.Data {
        return GetUserRecTokenQuery2.Data.invoke(reader)
    }
}
