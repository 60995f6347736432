/*
 * Writes an AddFavoriteInput as the fields of a GraphQL input object; reading is refused because
 * input types never come back in responses. Only name/value pairs are written, so the caller must
 * open and close the enclosing JSON object.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput

public object AddFavoriteInput_InputAdapter : Adapter<AddFavoriteInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteInput {
    // Always throws IllegalStateException, because this adapter is only meant for building request
    // variables.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddFavoriteInput
  ) {
    // id is required, so it is always written, and it goes first.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Absent getsNotified leaves the key out entirely, while Present(null) sends an explicit
    // JSON null.
    if (value.getsNotified is Optional.Present) {
      writer.name("getsNotified")
      // present() unwraps the Optional.Present, and NullableBooleanAdapter then writes true, false
      // or null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getsNotified)
    }
  }
}
