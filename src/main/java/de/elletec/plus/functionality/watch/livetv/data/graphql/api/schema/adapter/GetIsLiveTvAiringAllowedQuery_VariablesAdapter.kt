/*
 * Writes the single variable of GetIsLiveTvAiringAllowedQuery, id, as a name and a string value.
 * The braces of the enclosing JSON object come from the caller, because toJson writes only the
 * pair.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetIsLiveTvAiringAllowedQuery

internal object GetIsLiveTvAiringAllowedQuery_VariablesAdapter : Adapter<GetIsLiveTvAiringAllowedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsLiveTvAiringAllowedQuery {
    // Variables are only ever written out here, so any call to fromJson throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsLiveTvAiringAllowedQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
