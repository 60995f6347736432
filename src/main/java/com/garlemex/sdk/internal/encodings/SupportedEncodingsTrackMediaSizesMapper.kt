/*
 * Wraps SupportedEncodingsTrackMediaSizes.map in a stateless ResponseFieldMapper, so it can be
 * passed wherever Apollo expects a mapper instance.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SupportedEncodingsTrackMediaSizesMapper() :
    ResponseFieldMapper<SupportedEncodingsTrackMediaSizes> {
  public override fun map(reader: ResponseReader): SupportedEncodingsTrackMediaSizes =
      SupportedEncodingsTrackMediaSizes.map(reader)
}
