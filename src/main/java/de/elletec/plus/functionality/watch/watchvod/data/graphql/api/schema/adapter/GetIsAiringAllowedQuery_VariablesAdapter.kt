/*
 * Writes rrn, the only variable of GetIsAiringAllowedQuery, as a required string pair into a JSON
 * object the caller has opened. Decoding throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery

internal object GetIsAiringAllowedQuery_VariablesAdapter : Adapter<GetIsAiringAllowedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsAiringAllowedQuery {
    // Input variables have no decoding path, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsAiringAllowedQuery) {
    writer.name("rrn")
    // The value is a non-null String and is written as a plain string.
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
