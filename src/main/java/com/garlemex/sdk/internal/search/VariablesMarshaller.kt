/*
 * Writes the search query's variables to Apollo's input writer: query and batchSize every time,
 * and cursor only when its Input is defined.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller (private val query : GetSearchTracksQuery) : InputFieldMarshaller {
  override fun marshal(writer : InputFieldWriter) { // variables marshaller
    writer.writeString("query", query.query)
    writer.writeInt("batchSize", query.batchSize)
    if(query.cursor.defined) {
      writer.writeString("cursor", query.cursor.value)
    }
  }
}
