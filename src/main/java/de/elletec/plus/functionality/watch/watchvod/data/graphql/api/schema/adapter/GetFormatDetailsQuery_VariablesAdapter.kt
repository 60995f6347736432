/*
 * Writes rrn, the one variable of GetFormatDetailsQuery, as a non-null string pair into a JSON
 * object the caller has opened.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery

internal object GetFormatDetailsQuery_VariablesAdapter : Adapter<GetFormatDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery {
    // Variables are write-only here, so decoding them always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery) {
    // The key has to match the variable name the operation declares, character for character.
    writer.name("rrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
