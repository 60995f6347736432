/*
 * Adapts Tokens.invoke to the ResponseFieldMapper interface, reading a tokens object and its
 * optional nested recToken from a ResponseReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TokensMapper : ResponseFieldMapper<GetUserRecTokenQuery2.Tokens> {
    override fun map(reader: ResponseReader): GetUserRecTokenQuery2.Tokens {
        return GetUserRecTokenQuery2.Tokens.invoke(reader)
    }
}
