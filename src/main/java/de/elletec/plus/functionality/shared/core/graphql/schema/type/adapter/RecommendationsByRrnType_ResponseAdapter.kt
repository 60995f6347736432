/*
 * Converts RecommendationsByRrnType between its JSON string form and the Kotlin value. fromJson
 * passes the read string to fromRawValue, and toJson writes rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrnType

object RecommendationsByRrnType_ResponseAdapter : Adapter<RecommendationsByRrnType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationsByRrnType {
    // The !! makes a null in the response throw a NullPointerException instead of producing a
    // value.
    val rawValue = reader.nextString()!!
    return RecommendationsByRrnType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationsByRrnType,
  ) {
    writer.value(value.rawValue)
  }
}
