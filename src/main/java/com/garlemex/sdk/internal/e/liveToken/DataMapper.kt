/*
 * Maps a reader to GetUserLiveTokenQuery.Data through Data.read, the same delegation
 * QueryDataMapper performs.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetUserLiveTokenQuery.Data> {
  override fun map(reader: ResponseReader): GetUserLiveTokenQuery.Data {
    return GetUserLiveTokenQuery.Data.read(reader)
  }
}
