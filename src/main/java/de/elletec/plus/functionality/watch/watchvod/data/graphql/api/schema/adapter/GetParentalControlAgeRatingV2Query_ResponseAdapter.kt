/*
 * Reads and writes the parental-control age-rating query's response, where the single field
 * parentalControlAgeRatingV2 is decoded by ParentalControlAgeRating_ResponseAdapter.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlAgeRating
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ParentalControlAgeRating_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetParentalControlAgeRatingV2Query

object GetParentalControlAgeRatingV2Query_ResponseAdapter {

  object Data : Adapter<GetParentalControlAgeRatingV2Query.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("parentalControlAgeRatingV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetParentalControlAgeRatingV2Query.Data {
      var parentalControlAgeRatingV2: ParentalControlAgeRating? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as a null value instead of passing it to the
          // rating adapter.
          0 -> parentalControlAgeRatingV2 =
              ParentalControlAgeRating_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Unlike the required fields in the overview adapter, a missing or null rating does not
      // throw; Data simply holds null.
      return GetParentalControlAgeRatingV2Query.Data(
        parentalControlAgeRatingV2 = parentalControlAgeRatingV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetParentalControlAgeRatingV2Query.Data
    ) {
      writer.name("parentalControlAgeRatingV2")
      // A null value is written as JSON null under the field name.
      ParentalControlAgeRating_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.parentalControlAgeRatingV2)
    }
  }
}
