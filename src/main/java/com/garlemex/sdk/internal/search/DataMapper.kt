/*
 * Lets Apollo parse a search response by handing each reader to Data.read, which builds the whole
 * typed result tree.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetSearchTracksQuery.Data> {
  override fun map(reader: ResponseReader): GetSearchTracksQuery.Data = GetSearchTracksQuery.Data.read(reader)
}
