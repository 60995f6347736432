/*
 * Serializes a PlaylistAddTracksMutationInput as the playlistId string followed by the trackIds
 * string array. Reading one back fails with an IllegalStateException, because this type is only
 * ever written out.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistAddTracksMutationInput

public object PlaylistAddTracksMutationInput_InputAdapter : Adapter<PlaylistAddTracksMutationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistAddTracksMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs and opens no object of its own, so it must run inside an object
   * the caller has already begun. An empty trackIds list is written as [].
   */
  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlaylistAddTracksMutationInput) {
    writer.name("playlistId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playlistId)
    writer.name("trackIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.trackIds)
  }
}
