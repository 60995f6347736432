/*
 * Exposes the query's single audiobookId as GraphQL variables, both as an ordered name-to-value
 * map and through AudiobookIdMarshaller for writing into the request body.
 */
package com.garlemex.sdk.internal.audiobook.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

import java.util.LinkedHashMap

internal class AudiobookVariables(
    internal val query: AudiobookRawChaptersQuery
) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> =
      LinkedHashMap<String, Any?>().apply { put("audiobookId", query.audiobookId) }

  override fun marshaller(): InputFieldMarshaller = AudiobookIdMarshaller(query)
}
