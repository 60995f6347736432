/*
 * Returned by GetUserLiveTokenQuery.responseFieldMapper; maps the reader to Data via Data.read,
 * which fails if tokens is absent.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryDataMapper : ResponseFieldMapper<GetUserLiveTokenQuery.Data> {
  override fun map(reader: ResponseReader): GetUserLiveTokenQuery.Data {
    return GetUserLiveTokenQuery.Data.read(reader)
  }
}
