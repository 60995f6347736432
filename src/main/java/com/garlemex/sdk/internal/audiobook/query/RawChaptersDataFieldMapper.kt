package com.garlemex.sdk.internal.audiobook.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.audiobook.query.AudiobookRawChaptersQuery.Data

/**
 * Returned by AudiobookRawChaptersQuery.responseFieldMapper and reads one Data per response.
 */
internal class RawChaptersDataFieldMapper : ResponseFieldMapper<Data> {
  /** Map JSON response values to the defined GraphQL Query object */
  override fun map(reader: ResponseReader): Data = Data.fromReader(reader)
}
