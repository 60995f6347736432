/*
 * Converts PlaylistTracksOrder between its JSON string token and the Kotlin type. fromJson
 * resolves the string with PlaylistTracksOrder.safeValueOf, and toJson writes rawValue, so the two
 * directions agree on spelling.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistTracksOrder

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object PlaylistTracksOrder_ResponseAdapter : Adapter<PlaylistTracksOrder> {
  /**
   * If nextString() yields null, the !! throws a NullPointerException instead of calling
   * safeValueOf with null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistTracksOrder
      = PlaylistTracksOrder.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlaylistTracksOrder,
  ) {
    // Emits rawValue, the schema's spelling, as a JSON string.
    writer.value(value.rawValue)
  }
}
