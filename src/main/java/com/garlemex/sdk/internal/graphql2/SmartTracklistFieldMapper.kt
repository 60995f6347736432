/*
 * Adapts Apollo's ResponseFieldMapper by delegating to SmartTracklist2.fromReader, which reads
 * __typename and the full rawTracks list.
 */
package com.garlemex.sdk.internal.graphql2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SmartTracklistFieldMapper : ResponseFieldMapper<GetSmartTracklistRawTracksQuery.SmartTracklist2> {
  override fun map(reader: ResponseReader): GetSmartTracklistRawTracksQuery.SmartTracklist2 = GetSmartTracklistRawTracksQuery.SmartTracklist2.fromReader(reader)
}
