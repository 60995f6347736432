/*
 * Writes a SeasonOrdinalFilterInput, whose only field, ordinal, is optional and is sent only when
 * the caller set it; parsing throws.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonOrdinalFilterInput
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present

object SeasonOrdinalFilterInput_InputAdapter : Adapter<SeasonOrdinalFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonOrdinalFilterInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonOrdinalFilterInput,
  ) {
    // Absent leaves the key out entirely, while Present(null) writes "ordinal": null, so the
    // server can tell an unset filter from an explicit null; Present(3) writes "ordinal": 3.
    if (value.ordinal is Optional.Present) {
      writer.name("ordinal")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.ordinal)
    }
  }
}
