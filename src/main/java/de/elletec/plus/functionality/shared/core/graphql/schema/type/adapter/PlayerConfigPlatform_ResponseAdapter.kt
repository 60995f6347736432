/*
 * Reads a PlayerConfigPlatform from a JSON string by passing it to safeValueOf, and writes one
 * back as its rawValue string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PlayerConfigPlatform

object PlayerConfigPlatform_ResponseAdapter : Adapter<PlayerConfigPlatform> {
  /**
   * nextString yields null for a JSON null, and the !! turns that case into a NullPointerException
   * rather than a null result.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerConfigPlatform
      = PlayerConfigPlatform.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerConfigPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
