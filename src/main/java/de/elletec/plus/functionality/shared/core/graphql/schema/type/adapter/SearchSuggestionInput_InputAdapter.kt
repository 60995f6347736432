/*
 * Turns a SearchSuggestionInput into the key and value pairs of a GraphQL input object, scopes
 * first and term second. The caller opens and closes the surrounding object, and fromJson throws
 * instead of parsing.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchSuggestionInput

/**
 * Writes a SearchSuggestionInput: the scopes to suggest from and the typed term.
 */
object SearchSuggestionInput_InputAdapter : Adapter<SearchSuggestionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchSuggestionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionInput) {
    writer.name("scopes")
    // Scopes become a JSON array with each element written by SearchPurpose_ResponseAdapter, so
    // two scopes give a two-element array and an empty list gives [].
    SearchPurpose_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.scopes)
    writer.name("term")
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
  }
}
