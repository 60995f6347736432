/*
 * Writes an UpdateProfileInput as JSON object fields in the order id, imageId, name, and throws if
 * asked to parse one. The id and name fields are always written as non-null strings, while imageId
 * is written or skipped depending on its Optional state.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpdateProfileInput
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object UpdateProfileInput_InputAdapter : Adapter<UpdateProfileInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProfileInput
  ) {
    // No beginObject is written here, so the caller must have the object open before this call and
    // close it afterwards.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent omits the imageId key entirely, while Present(null) writes an explicit JSON null
    // through NullableStringAdapter, so the two cases give different request bodies.
    if (value.imageId is Optional.Present) {
      writer.name("imageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.imageId)
    }

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
