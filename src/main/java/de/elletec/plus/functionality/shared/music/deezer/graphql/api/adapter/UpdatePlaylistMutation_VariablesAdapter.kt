/*
 * Writes the update-playlist mutation's input variable as a nested object under "input",
 * delegating its fields to PlaylistUpdateMutationInput_InputAdapter; parsing variables throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.UpdatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistUpdateMutationInput_InputAdapter

object UpdatePlaylistMutation_VariablesAdapter : Adapter<UpdatePlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistMutation {
    // Variables only flow to the server, so deserializing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePlaylistMutation) {
    writer.name("input")
    // Without obj() the input's fields would land directly beside "input" rather than inside its
    // own braces.
    PlaylistUpdateMutationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
