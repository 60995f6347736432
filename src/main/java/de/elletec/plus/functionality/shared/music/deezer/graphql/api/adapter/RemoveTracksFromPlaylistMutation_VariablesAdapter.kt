/*
 * Serializes the remove-tracks-from-playlist mutation's one variable, input, as a nested JSON
 * object under the "input" key. The input's own fields are written by
 * PlaylistRemoveTracksMutationInput_InputAdapter; reading variables back throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTracksFromPlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistRemoveTracksMutationInput_InputAdapter

object RemoveTracksFromPlaylistMutation_VariablesAdapter : Adapter<RemoveTracksFromPlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTracksFromPlaylistMutation {
    // Variables are write-only, so any attempt to read them fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTracksFromPlaylistMutation) {
    writer.name("input")
    // obj() wraps the input adapter in beginObject/endObject, so the input's fields nest under
    // "input" instead of spilling into the variables object.
    PlaylistRemoveTracksMutationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
