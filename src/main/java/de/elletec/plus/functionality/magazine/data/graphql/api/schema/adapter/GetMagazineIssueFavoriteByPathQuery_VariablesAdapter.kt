/*
 * Writes the variables of GetMagazineIssueFavoriteByPathQuery as JSON: a single "path" pair
 * written as a string through StringAdapter. Parsing variables is not supported.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueFavoriteByPathQuery

internal object GetMagazineIssueFavoriteByPathQuery_VariablesAdapter : Adapter<GetMagazineIssueFavoriteByPathQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueFavoriteByPathQuery {
    // Variables only travel with the request, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only the name-value pair and opens no JSON object of its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueFavoriteByPathQuery) {
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
