/*
 * Serializes rrn, the one required variable of GetMostRelevantEpisodeQuery, as a string pair into
 * the object the caller opened. Reading variables back is not supported.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMostRelevantEpisodeQuery

internal object GetMostRelevantEpisodeQuery_VariablesAdapter : Adapter<GetMostRelevantEpisodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery {
    // Any attempt to decode these variables throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery) {
    writer.name("rrn")
    // StringAdapter takes a non-null String, so the key always carries a string value.
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
