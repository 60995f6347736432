/*
 * Writes the two required variables of GetPreferenceArtistsSearchQuery, the query text and the
 * integer first, into an object the caller opens; parsing throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPreferenceArtistsSearchQuery

object GetPreferenceArtistsSearchQuery_VariablesAdapter : Adapter<GetPreferenceArtistsSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferenceArtistsSearchQuery) {
    // Neither field is optional, so both keys are always written; query "rock" with first 10 gives
    // "query": "rock", "first": 10.
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
  }
}
