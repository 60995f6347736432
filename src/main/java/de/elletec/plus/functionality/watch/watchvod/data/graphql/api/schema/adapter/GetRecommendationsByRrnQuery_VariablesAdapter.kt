/*
 * Writes the variables of GetRecommendationsByRrnQuery. rrn is always written. includeRecoTypes is
 * written only when present, and each of its elements goes through
 * RecommendationsByRrnType_ResponseAdapter. The pairs land in an object the caller opened, and
 * decoding throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.RecommendationsByRrnType_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery

internal object GetRecommendationsByRrnQuery_VariablesAdapter : Adapter<GetRecommendationsByRrnQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery {
    // Variables have no reading path, so this call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery) {
    writer.name("rrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    // An absent includeRecoTypes leaves out the key, while Present(null) writes includeRecoTypes
    // as null.
    if (value.includeRecoTypes is Optional.Present) {
      writer.name("includeRecoTypes")
      // present() unwraps the Optional and nullable() handles a null list. list() writes a JSON
      // array whose elements the RecommendationsByRrnType adapter writes one by one, and elements
      // cannot be null.
      RecommendationsByRrnType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.includeRecoTypes)
    }
  }
}
