/*
 * Writes an AddProfileInput as GraphQL input fields: name and type always, imageId only when set.
 * Reading throws, because input objects are never decoded. The caller must wrap these name/value
 * pairs in beginObject and endObject.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddProfileInput

public object AddProfileInput_InputAdapter : Adapter<AddProfileInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProfileInput {
    // Always throws IllegalStateException, because this adapter only serializes request variables.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddProfileInput
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    // type is sent as its rawValue string through StringAdapter, not through a separate enum
    // adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.type.rawValue)
    // Writes imageId only when Present; Present(null) sends a JSON null, and Absent leaves the key
    // out.
    if (value.imageId is Optional.Present) {
      writer.name("imageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.imageId)
    }
  }
}
