/*
 * Builds the query's Data from a response reader through Data.fromReader, the same delegation
 * RawChaptersDataFieldMapper performs.
 */
package com.garlemex.sdk.internal.audiobook.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.audiobook.query.AudiobookRawChaptersQuery.Data

internal class DataFieldMapper : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data = Data.fromReader(reader)
}
