/*
 * Writes the query's variables as JSON for a request, always including albumId and batchSize and
 * adding cursor only when one was supplied. Reading variables back is not supported and throws.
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
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumTracksQuery

object GetAlbumTracksQuery_VariablesAdapter : Adapter<GetAlbumTracksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery {
    // Variables only flow outward in a request, so parsing them back into a query fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumTracksQuery) {
    writer.name("albumId")
    StringAdapter.toJson(writer, customScalarAdapters, value.albumId)
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    // When cursor is absent, the key is left out entirely, whereas Optional.Present holding null
    // writes "cursor": null.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // present() unwraps Optional.Present so that the inner nullable string itself is written.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
