/*
 * Converts AlbumOrder values to and from their JSON string form for GraphQL traffic. fromJson
 * reads one string token and maps it through AlbumOrder.safeValueOf, and toJson writes the value's
 * rawValue back.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumOrder

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object AlbumOrder_ResponseAdapter : Adapter<AlbumOrder> {
  /**
   * If nextString() returns null, the !! throws a NullPointerException instead of passing null to
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlbumOrder
      = AlbumOrder.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlbumOrder,
  ) {
    // Writes rawValue, not the Kotlin enum name, so the JSON text is the schema's own spelling of
    // the value.
    writer.value(value.rawValue)
  }
}
