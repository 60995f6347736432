/*
 * Reads and writes DiscographyMode as a single JSON string for GraphQL traffic. fromJson resolves
 * the token through DiscographyMode.safeValueOf, and toJson writes rawValue, so the two directions
 * use the same spelling.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.DiscographyMode

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object DiscographyMode_ResponseAdapter : Adapter<DiscographyMode> {
  /**
   * Should nextString() return null, the !! throws a NullPointerException rather than handing null
   * to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscographyMode
      = DiscographyMode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiscographyMode,
  ) {
    // Writes the schema spelling held in rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
