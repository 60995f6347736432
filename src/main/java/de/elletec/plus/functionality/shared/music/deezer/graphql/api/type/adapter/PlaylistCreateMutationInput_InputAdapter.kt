/*
 * Writes a PlaylistCreateMutationInput as the fields of a JSON object for a GraphQL request and
 * refuses to read one back. Fields go out in alphabetical order; isCollaborative, isPrivate and
 * title are always written, while description and picture appear only when they are
 * Optional.Present.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistCreateMutationInput

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object PlaylistCreateMutationInput_InputAdapter : Adapter<PlaylistCreateMutationInput> {
  /**
   * Input objects travel only from client to server, so parsing one always throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistCreateMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Calls name() without beginObject() or endObject(), so the caller must already have opened the
   * enclosing JSON object and must close it afterwards.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlaylistCreateMutationInput,
  ) {
    // Absent leaves the key out entirely, whereas Present(null) goes through the nullable adapter
    // and writes "description": null, so the two cases produce different JSON.
    if (value.description is Optional.Present) {
      writer.name("description")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    writer.name("isCollaborative")
    // BooleanAdapter takes a plain non-optional value, so this key is written on every call.
    com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isCollaborative)
    writer.name("isPrivate")
    com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
    if (value.picture is Optional.Present) {
      writer.name("picture")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture)
    }
    writer.name("title")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
