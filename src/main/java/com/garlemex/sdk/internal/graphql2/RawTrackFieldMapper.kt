/*
 * Adapts Apollo's ResponseFieldMapper by delegating to RawTrack2.fromReader, so one track object
 * can be read on its own.
 */
package com.garlemex.sdk.internal.graphql2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RawTrackFieldMapper : ResponseFieldMapper<GetSmartTracklistRawTracksQuery.RawTrack2> { 
  override fun map(reader: ResponseReader): GetSmartTracklistRawTracksQuery.RawTrack2 = GetSmartTracklistRawTracksQuery.RawTrack2.fromReader(reader)
}
