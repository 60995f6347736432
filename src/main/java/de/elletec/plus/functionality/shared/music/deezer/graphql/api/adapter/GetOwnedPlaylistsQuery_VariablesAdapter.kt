/*
 * Writes GetOwnedPlaylistsQuery's paging variables into an object the caller opens: batchSize is
 * always sent, while cursor is sent only when wrapped in Optional.Present.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOwnedPlaylistsQuery

object GetOwnedPlaylistsQuery_VariablesAdapter : Adapter<GetOwnedPlaylistsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery) {
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    // A first page can leave cursor Absent so the key is omitted; Present(null) writes "cursor":
    // null and Present("abc") writes that string, so absent and null stay distinct.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
