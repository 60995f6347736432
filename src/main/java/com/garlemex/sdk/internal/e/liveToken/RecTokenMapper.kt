/*
 * Adapts RecToken.invoke to the ResponseFieldMapper interface, reading one recToken's typename,
 * expiration date and token from a ResponseReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecTokenMapper : ResponseFieldMapper<GetUserRecTokenQuery2.RecToken> {
    override fun map(reader: ResponseReader): GetUserRecTokenQuery2.RecToken {
        return GetUserRecTokenQuery2.RecToken.invoke(reader)
    }
}
