package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.QAOneInput

object QAOneInput_InputAdapter : Adapter<QAOneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QAOneInput {
    // Input objects are only serialized into requests, so this reader always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QAOneInput,
  ) {
    // Each of the three fields is written only when present, so with all three absent the object
    // gets no keys at all.
    if (value.cacheControl is Optional.Present) {
      writer.name("cacheControl")
      // The value is written through QAOneCacheControlInput_InputAdapter, so that adapter decides
      // which of its own fields are written.
      Adapters.e(Adapters.b(Adapters.d(QAOneCacheControlInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.cacheControl)
    }
    if (value.optionalItemsPattern is Optional.Present) {
      writer.name("optionalItemsPattern")
      Adapters.e(Adapters.a).toJson(writer, customScalarAdapters, value.optionalItemsPattern)
    }
    if (value.requiredItemsPattern is Optional.Present) {
      writer.name("requiredItemsPattern")
      Adapters.e(Adapters.a).toJson(writer, customScalarAdapters, value.requiredItemsPattern)
    }
  }
}
