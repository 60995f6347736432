package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PurposeFilter

object PurposeFilter_ResponseAdapter : Adapter<PurposeFilter> {
  /**
   * Reads a string token; a null from the reader throws at the !! before safeValueOf sees it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurposeFilter = PurposeFilter.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurposeFilter,
  ) {
    writer.value(value.rawValue)
  }
}
