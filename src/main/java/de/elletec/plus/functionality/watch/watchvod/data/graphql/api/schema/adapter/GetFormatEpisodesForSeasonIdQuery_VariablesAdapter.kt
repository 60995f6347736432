/*
 * Serializes the variables of GetFormatEpisodesForSeasonIdQuery. seasonId is always written.
 * pagination is written only when present, as a nested object whose fields come from the shared
 * PaginationInput_InputAdapter. The caller supplies the outer braces, and reading throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PaginationInput_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForSeasonIdQuery

internal object GetFormatEpisodesForSeasonIdQuery_VariablesAdapter : Adapter<GetFormatEpisodesForSeasonIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery {
    // Variables are never decoded, so this throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery) {
    writer.name("seasonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
    // When pagination is absent, no key is written and the request carries only seasonId.
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      // present() unwraps the Optional, nullable() writes JSON null for Present(null), and obj()
      // wraps the fields that PaginationInput_InputAdapter writes in their own braces.
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pagination)
    }
  }
}
