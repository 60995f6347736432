/*
 * Writes the owning query's audiobookId as a string input named audiobookId, matching the variable
 * the query document declares.
 */
package com.garlemex.sdk.internal.audiobook.query

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

internal class AudiobookIdMarshaller(private val query: AudiobookRawChaptersQuery) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("audiobookId", query.audiobookId)
  }
}
