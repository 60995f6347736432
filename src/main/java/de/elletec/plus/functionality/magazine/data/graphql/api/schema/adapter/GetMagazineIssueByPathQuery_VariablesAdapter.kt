/*
 * Writes the variables of GetMagazineIssueByPathQuery as JSON: one "path" pair written as a string
 * through StringAdapter. The adapter serializes only.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueByPathQuery

internal object GetMagazineIssueByPathQuery_VariablesAdapter : Adapter<GetMagazineIssueByPathQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueByPathQuery {
    // Variables are never parsed from JSON, so any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits just the name-value pair and opens no JSON object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueByPathQuery) {
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
