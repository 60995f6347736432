/*
 * Serializes the two variables of GetLiveTvEpgItemsForDateQuery as name/value pairs, date first
 * and then stationId, into a JSON object the caller has already opened. Reading them back is not
 * supported.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxLocalDateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvEpgItemsForDateQuery

internal object GetLiveTvEpgItemsForDateQuery_VariablesAdapter : Adapter<GetLiveTvEpgItemsForDateQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveTvEpgItemsForDateQuery {
    // There is no path for decoding input variables, so fromJson always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveTvEpgItemsForDateQuery) {
    writer.name("date")
    // KotlinxLocalDateAdapter writes the LocalDate as a single string value, not as a nested
    // object.
    KotlinxLocalDateAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("stationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stationId)
  }
}
