/*
 * Maps a response reader to an Audiobook2 through Audiobook2.fromReader, which throws when
 * typename, the chapter list or any entry is null.
 */
package com.garlemex.sdk.internal.audiobook.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.audiobook.query.AudiobookRawChaptersQuery.Audiobook2

internal class AudiobookFieldMapper : ResponseFieldMapper<Audiobook2> {
  override fun map(reader: ResponseReader): Audiobook2 = Audiobook2.fromReader(reader)
}
