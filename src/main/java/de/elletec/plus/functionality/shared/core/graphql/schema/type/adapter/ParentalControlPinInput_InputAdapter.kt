/*
 * Writes a ParentalControlPinInput as a GraphQL input object holding its single pin field.
 * Decoding throws, because input types never appear in responses.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlPinInput

public object ParentalControlPinInput_InputAdapter : Adapter<ParentalControlPinInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalControlPinInput {
    // Always throws IllegalStateException, because this adapter only builds request variables.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentalControlPinInput
  ) {
    // pin is required and is passed through StringAdapter as a JSON string exactly as given; the
    // caller opens and closes the object.
    writer.name("pin")
    StringAdapter.toJson(writer, customScalarAdapters, value.pin)
  }
}
