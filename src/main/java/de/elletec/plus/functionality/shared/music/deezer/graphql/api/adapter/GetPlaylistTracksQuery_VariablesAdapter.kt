/*
 * Turns the variables of GetPlaylistTracksQuery into a JSON object for the request, and it can
 * only write. playlistId and batchSize are always written. cursor and order are written only when
 * they are Optional.Present, so an absent value leaves its key out entirely.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.PlaylistTracksOrder_ResponseAdapter

object GetPlaylistTracksQuery_VariablesAdapter : Adapter<GetPlaylistTracksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery {
    // Query variables only go out with a request and are never read back, so this direction just
    // throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPlaylistTracksQuery,
  ) {
    writer.name("playlistId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playlistId)

    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)

    // An Optional.Present holding null still writes "cursor": null, while Optional.Absent skips
    // the key entirely.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }

    if (value.order is Optional.Present) {
      writer.name("order")
      // The enum adapter is made nullable and then Optional-aware, so that it accepts the
      // Optional.Present wrapper that order holds.
      PlaylistTracksOrder_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.order)
    }
  }
}
