/*
 * Writes CreatePlaylistMutation's only variable, a playlist creation input object, under the key
 * "input"; fromJson throws because variables are never read back.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.CreatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistCreateMutationInput_InputAdapter

object CreatePlaylistMutation_VariablesAdapter : Adapter<CreatePlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation) {
    writer.name("input")
    // Through obj(), the fields of the input adapter are enclosed in their own braces, so the
    // result nests as "input": { ... } inside the variables object.
    PlaylistCreateMutationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
