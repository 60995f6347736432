/*
 * Serializes the query's variables into the request's JSON object, writing each variable only when
 * it is Optional.Present; reading variables back is not supported and fails.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistsQuery

public object GetSmartTrackPlaylistsQuery_VariablesAdapter :
    Adapter<GetSmartTrackPlaylistsQuery> {
  /**
   * Variables are only ever written, so any attempt to parse them throws IllegalStateException.
   */
  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetSmartTrackPlaylistsQuery = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSmartTrackPlaylistsQuery,
  ) {
    // A Present value holding null still writes first as a JSON null, whereas Absent leaves out
    // both the name and the value.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
