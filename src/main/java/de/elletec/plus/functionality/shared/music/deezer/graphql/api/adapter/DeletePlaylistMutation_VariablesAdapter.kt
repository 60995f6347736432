/*
 * Writes DeletePlaylistMutation's single variable, a deletion input object, under "input" in an
 * object the caller opens; parsing is not supported and throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeletePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistDeleteMutationInput_InputAdapter

object DeletePlaylistMutation_VariablesAdapter : Adapter<DeletePlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePlaylistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePlaylistMutation) {
    writer.name("input")
    // Wrapping with obj() opens and closes a nested object around the input's fields, so they
    // appear under "input" and not beside it.
    PlaylistDeleteMutationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
