/*
 * Writes the optional overviewPage variable of GetLiveEventsOverviewQuery into request JSON. The
 * key is left out entirely when no value was supplied.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventsOverviewQuery

internal object GetLiveEventsOverviewQuery_VariablesAdapter : Adapter<GetLiveEventsOverviewQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventsOverviewQuery {
    // Variables go only from client to server, so decoding always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventsOverviewQuery) {
    // The key is written only for a Present value. Absent leaves the variables object as {}.
    // Present(null) writes "overviewPage":null, and Present("x") writes "overviewPage":"x". This
    // keeps an unset variable distinct from an explicit null.
    if (value.overviewPage is Optional.Present) {
      writer.name("overviewPage")
      // present() unwraps the Optional so that the nullable string adapter writes either its value
      // or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.overviewPage)
    }
  }
}
