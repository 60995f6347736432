/*
 * Writes the variables of GetMagazineArticleFavoriteQuery as JSON: one "rrn" pair written as a
 * string through StringAdapter. The adapter refuses to parse variables.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleFavoriteQuery

internal object GetMagazineArticleFavoriteQuery_VariablesAdapter : Adapter<GetMagazineArticleFavoriteQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleFavoriteQuery {
    // Variables are never read back, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only the name-value pair and opens no JSON object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleFavoriteQuery) {
    writer.name("rrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
