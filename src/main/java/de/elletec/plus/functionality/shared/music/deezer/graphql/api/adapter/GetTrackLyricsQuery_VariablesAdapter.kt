/*
 * Writes the trackId variable of GetTrackLyricsQuery, required and a plain string, into a
 * variables object the caller opens and closes.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackLyricsQuery

object GetTrackLyricsQuery_VariablesAdapter : Adapter<GetTrackLyricsQuery> {
  /**
   * There is no parsing path for query variables, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackLyricsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackLyricsQuery) {
    writer.name("trackId")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackId)
  }
}
