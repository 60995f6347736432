/*
 * Serializes a PlaylistDeleteMutationInput as its single playlistId string. Decoding fails with an
 * IllegalStateException, because this input type is only written.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistDeleteMutationInput

public object PlaylistDeleteMutationInput_InputAdapter : Adapter<PlaylistDeleteMutationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistDeleteMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits just the name/value pair without beginning an object, so the caller must already have
   * opened the enclosing JSON object.
   */
  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlaylistDeleteMutationInput) {
    writer.name("playlistId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playlistId)
  }
}
