/*
 * Writes the variables of a GetOnboardingQuery into a JSON object. The adapter only writes: it
 * emits batchSize, an optional cursor and context, and any attempt to read throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOnboardingQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.OnboardingContextInput_ResponseAdapter

object GetOnboardingQuery_VariablesAdapter : Adapter<GetOnboardingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOnboardingQuery {
    // Variables are only sent and never parsed, so any read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOnboardingQuery
  ) {
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    // An absent cursor is left out of the JSON entirely, while Optional.Present(null) writes an
    // explicit null, so "not set" stays distinct from "set to null".
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cursor)
    }
    writer.name("context")
    // context is always written, and the input type's own adapter produces its nested object.
    OnboardingContextInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.context)
  }
}
