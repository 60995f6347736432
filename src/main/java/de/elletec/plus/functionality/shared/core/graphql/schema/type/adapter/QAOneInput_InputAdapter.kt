/*
 * Writes a QAOneInput as request fields. Each of its three members is written only when present,
 * and cacheControl is nested as its own object through another input adapter. Reading the type
 * from a response throws.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.QAOneInput
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object QAOneInput_InputAdapter : Adapter<QAOneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QAOneInput {
    // This adapter only serializes the input; decoding it from JSON fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QAOneInput,
  ) {
    // Without this check, an absent cacheControl would still produce a key; with it, only set
    // values reach the request.
    if (value.cacheControl is Optional.Present) {
      writer.name("cacheControl")
      // obj() wraps the nested adapter so its fields are enclosed in their own JSON object,
      // nullable() allows Present(null) to be written as JSON null, and present() unwraps the
      // Optional.
      QAOneCacheControlInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.cacheControl)
    }
    if (value.optionalItemsPattern is Optional.Present) {
      // StringAdapter is not wrapped in nullable(), so a present pattern has to carry a non-null
      // String.
      writer.name("optionalItemsPattern")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.optionalItemsPattern)
    }
    if (value.requiredItemsPattern is Optional.Present) {
      // Written after optionalItemsPattern, under the same present-only rule, which gives the key
      // order cacheControl, optionalItemsPattern, requiredItemsPattern.
      writer.name("requiredItemsPattern")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.requiredItemsPattern)
    }
  }
}
