/*
 * Writes a SearchInput as the fields of a JSON object for GraphQL variables. scopes and term are
 * always written, and take only when it is Optional.Present. Reading throws, as this adapter only
 * serializes.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchInput
import com.apollographql.apollo3.api.NullableIntAdapter

object SearchInput_InputAdapter : Adapter<SearchInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchInput,
  ) {
    writer.name("scopes")

    // Each scope is written as its raw string by SearchPurpose_ResponseAdapter inside a JSON
    // array; an empty list writes [].
    SearchPurpose_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.scopes)
    if (value.take is Optional.Present) {
      writer.name("take")

      // Present(null) writes "take":null, while Absent leaves the key out entirely.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.take)
    }
    writer.name("term")

    // term is neither Optional nor nullable here, so it is written unconditionally.
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
  }
}
