/*
 * Writes the GetSmartPlaylistTracksQuery variables as JSON fields for the request. Reading is
 * refused, so the adapter works only in the write direction.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartPlaylistTracksQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

public object GetSmartPlaylistTracksQuery_VariablesAdapter : Adapter<GetSmartPlaylistTracksQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSmartPlaylistTracksQuery {
    // Variables are only ever sent, so any attempt to parse them back fails here unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSmartPlaylistTracksQuery
  ) {
    // playlistId and batchSize are written every time, through non-null adapters.
    writer.name("playlistId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.playlistId)
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.batchSize)
    // The optional cursor is only written when a value is present
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // present() unwraps the Optional.Present, so Present(null) writes "cursor": null, while
      // Absent leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.cursor)
    }
  }
}
