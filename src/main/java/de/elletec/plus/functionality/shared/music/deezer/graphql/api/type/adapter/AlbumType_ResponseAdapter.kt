/*
 * Maps AlbumType between its JSON string token and the Kotlin type. fromJson hands the token to
 * AlbumType.safeValueOf, and toJson emits rawValue as a plain JSON string.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object AlbumType_ResponseAdapter : Adapter<AlbumType> {
  /**
   * The !! rejects a null result from nextString() with a NullPointerException before safeValueOf
   * is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlbumType
      = AlbumType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlbumType,
  ) {
    // Emits rawValue, the schema spelling of the value, not its Kotlin name.
    writer.value(value.rawValue)
  }
}
