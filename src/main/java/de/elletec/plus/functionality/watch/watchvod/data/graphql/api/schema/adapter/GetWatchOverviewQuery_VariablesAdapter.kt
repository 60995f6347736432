/*
 * Writes the variables of the watch overview query as JSON fields; it is used only for sending,
 * and reading is refused.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.WatchOverviewFilterInput_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.WatchOverviewPaginationInput_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWatchOverviewQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object GetWatchOverviewQuery_VariablesAdapter : Adapter<GetWatchOverviewQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery {
    // Variables are never parsed from JSON, so any call here throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetWatchOverviewQuery,
  ) {
    // Pagination is always written, as a nested object.
    writer.name("pagination")
    WatchOverviewPaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.pagination)
    // An absent filter leaves the key out entirely, while a present one is written even when it
    // holds null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Optional.Present value, and nullable() lets a present null be
      // written as JSON null.
      WatchOverviewFilterInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.filter)
    }
  }
}
