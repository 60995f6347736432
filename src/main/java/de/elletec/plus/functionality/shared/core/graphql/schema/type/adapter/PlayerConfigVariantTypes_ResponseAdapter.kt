/*
 * Serializes the PlayerConfigVariantTypes enum: the string read from JSON is resolved through
 * safeValueOf, and rawValue is the string written out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PlayerConfigVariantTypes

object PlayerConfigVariantTypes_ResponseAdapter : Adapter<PlayerConfigVariantTypes> {
  /**
   * A null JSON value is not accepted here, because the !! throws before any lookup takes place.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerConfigVariantTypes
      = PlayerConfigVariantTypes.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerConfigVariantTypes,
  ) {
    writer.value(value.rawValue)
  }
}
