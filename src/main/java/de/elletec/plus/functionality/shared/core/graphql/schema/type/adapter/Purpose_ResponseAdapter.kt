package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Purpose

object Purpose_ResponseAdapter : Adapter<Purpose> {
  /**
   * The !! turns a null string into a NullPointerException, so this never returns a null Purpose.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Purpose =
      Purpose.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Purpose,
  ) {
    writer.value(value.rawValue)
  }
}
