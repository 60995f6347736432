/*
 * Writes videoId, the single required variable of GetMovieDetailsQuery, as a string pair into a
 * JSON object the caller has opened.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMovieDetailsQuery

internal object GetMovieDetailsQuery_VariablesAdapter : Adapter<GetMovieDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsQuery {
    // Variables are write-only, so fromJson throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsQuery) {
    // The key must match the operation's declared variable name exactly.
    writer.name("videoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoId)
  }
}
