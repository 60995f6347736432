/*
 * Writes a PaginationInput as the fields of a GraphQL input object, emitting limit and offset only
 * when they were set. Reading one back throws, because the type appears only in requests.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PaginationInput
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present

object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInput {
    // Any attempt to decode this type from a response fails here, before the reader is touched.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginationInput,
  ) {
    // An absent Optional leaves the key out of the request entirely, while Present(null) still
    // writes the key with a JSON null through the nullable Int adapter.
    if (value.limit is Optional.Present) {
      // Only names and values are written here; the braces of the surrounding object are not
      // opened or closed by this method.
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
