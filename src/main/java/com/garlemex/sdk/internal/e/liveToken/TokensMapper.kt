/*
 * Maps a reader to GetUserLiveTokenQuery.Tokens via Tokens.read; liveToken in the result may be
 * null.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TokensMapper : ResponseFieldMapper<GetUserLiveTokenQuery.Tokens> {
  override fun map(reader: ResponseReader): GetUserLiveTokenQuery.Tokens {
    return GetUserLiveTokenQuery.Tokens.read(reader)
  }
}
