/*
 * Serializes rrn, the single required variable of GetFormatEpisodeQuery, as a string pair inside
 * an object that the caller opens and closes.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery

internal object GetFormatEpisodeQuery_VariablesAdapter : Adapter<GetFormatEpisodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery {
    // fromJson is not supported for variables and throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery) {
    writer.name("rrn")
    // StringAdapter writes the value as is, and it takes a non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
