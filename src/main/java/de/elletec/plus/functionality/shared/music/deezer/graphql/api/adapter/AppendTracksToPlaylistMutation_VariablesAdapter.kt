/*
 * Writes the single variable of AppendTracksToPlaylistMutation, an input object, under the key
 * "input"; reading variables is refused with IllegalStateException.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AppendTracksToPlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistAddTracksMutationInput_InputAdapter

object AppendTracksToPlaylistMutation_VariablesAdapter : Adapter<AppendTracksToPlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppendTracksToPlaylistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppendTracksToPlaylistMutation) {
    writer.name("input")
    // obj() wraps the input adapter so its fields land inside their own nested JSON object, giving
    // "input": { ... } rather than fields spilled into the variables object.
    PlaylistAddTracksMutationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
