/*
 * Adapts Apollo's ResponseFieldMapper interface by handing the reader to
 * GetSmartTracklistRawTracksQuery.Data.fromReader, which builds the top-level query result.
 */
package com.garlemex.sdk.internal.graphql2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetSmartTracklistRawTracksQuery.Data> {
  override fun map(reader: ResponseReader): GetSmartTracklistRawTracksQuery.Data = GetSmartTracklistRawTracksQuery.Data.fromReader(reader) 
}
