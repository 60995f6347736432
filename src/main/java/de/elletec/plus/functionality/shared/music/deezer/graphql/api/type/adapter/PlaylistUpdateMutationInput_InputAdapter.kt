/*
 * Writes a PlaylistUpdateMutationInput as the fields of a JSON object for a GraphQL request and
 * rejects reading one. Only playlistId is required and always written. description,
 * isCollaborative, isPrivate, picture and title are each written only when Optional.Present, so a
 * request carries just the fields being changed.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistUpdateMutationInput

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object PlaylistUpdateMutationInput_InputAdapter : Adapter<PlaylistUpdateMutationInput> {
  /**
   * Reading this input type from JSON is unsupported and always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistUpdateMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names straight into the current object, so the caller must open and close it. For
   * example, if only title is Present("Mix"), the output holds playlistId followed by "title":
   * "Mix".
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlaylistUpdateMutationInput,
  ) {
    if (value.description is Optional.Present) {
      writer.name("description")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    // NullableBooleanAdapter.present() unwraps the Present value, so Present(null) writes a JSON
    // null while Absent omits the key.
    if (value.isCollaborative is Optional.Present) {
      writer.name("isCollaborative")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isCollaborative)
    }
    if (value.isPrivate is Optional.Present) {
      writer.name("isPrivate")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrivate)
    }
    if (value.picture is Optional.Present) {
      writer.name("picture")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture)
    }
    writer.name("playlistId")
    // playlistId is a plain String written through the non-null StringAdapter, so every update
    // names its target playlist.
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.playlistId)
    if (value.title is Optional.Present) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
