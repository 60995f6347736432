/*
 * Writes MagazinePagingInput as GraphQL input fields and cannot read it back. toJson adds name and
 * value pairs to a JSON object the caller has already opened, and leaves out any field whose
 * Optional is not Present.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput

public object MagazinePagingInput_InputAdapter : Adapter<MagazinePagingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazinePagingInput {
    // Always throws, because this adapter can only write; any attempt to read this type from JSON
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MagazinePagingInput,
  ) {
    // Absent fields are skipped, while Present(null) writes an explicit null. For example, limit =
    // Present(10) with offset absent gives only "limit": 10.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
