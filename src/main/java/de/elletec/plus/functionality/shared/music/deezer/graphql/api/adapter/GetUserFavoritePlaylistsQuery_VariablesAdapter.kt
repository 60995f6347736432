/*
 * Serializes the favourite-playlists query's variables into the caller's open JSON object: the
 * batchSize integer first, then cursor only when it is present. Parsing the variables back is
 * rejected.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoritePlaylistsQuery

object GetUserFavoritePlaylistsQuery_VariablesAdapter : Adapter<GetUserFavoritePlaylistsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoritePlaylistsQuery {
    // Operation variables are input-only, so deserializing them is treated as a misuse and fails
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserFavoritePlaylistsQuery) {
    writer.name("batchSize")
    // IntAdapter takes a non-null Int, so batchSize is written on every call.
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // present() unwraps the Optional and writes its inner String?, so a present null becomes a
      // JSON null rather than a missing key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
