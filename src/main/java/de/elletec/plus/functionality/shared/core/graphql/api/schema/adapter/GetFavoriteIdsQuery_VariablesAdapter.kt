/*
 * Writes the optional contentType variable of GetFavoriteIdsQuery as a nullable list of strings.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetFavoriteIdsQuery

object GetFavoriteIdsQuery_VariablesAdapter : Adapter<GetFavoriteIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery) {
    // An absent Optional leaves the key out entirely, while Optional.present(null) writes
    // contentType as JSON null. For example, present(listOf("a")) writes contentType: ["a"].
    if (value.contentType is Optional.Present) {
      writer.name("contentType")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.contentType)
    }
  }
}
