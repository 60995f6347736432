/*
 * Maps a reader to GetUserLiveTokenQuery.LiveToken via LiveToken.read, which throws if __typename
 * is missing.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveTokenMapper : ResponseFieldMapper<GetUserLiveTokenQuery.LiveToken> {
  override fun map(reader: ResponseReader): GetUserLiveTokenQuery.LiveToken {
    return GetUserLiveTokenQuery.LiveToken.read(reader)
  }
}
