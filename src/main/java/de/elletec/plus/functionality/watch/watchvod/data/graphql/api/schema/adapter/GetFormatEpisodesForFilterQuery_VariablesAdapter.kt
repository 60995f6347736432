/*
 * Writes the variables of GetFormatEpisodesForFilterQuery as JSON fields. rrn is always written.
 * seasonFilter, pagination and episodeFilter are written only when they are Optional.Present, so
 * an Absent value leaves its key out, while Present(null) writes an explicit null through the
 * nullable() wrapper. Reading variables back from JSON is not supported and throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeFilterInput_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PaginationInput_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonFilterInput_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForFilterQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "PropertyName", "RedundantExplicitType")
object GetFormatEpisodesForFilterQuery_VariablesAdapter : Adapter<GetFormatEpisodesForFilterQuery>
    {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFormatEpisodesForFilterQuery {
    // Variables are only ever serialized, so any attempt to parse them fails immediately with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFormatEpisodesForFilterQuery,
  ) {
    writer.name("rrn")
    // rrn is a plain String with no Optional wrapper, so its key is written every time.
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)

    // The check makes Absent and Present(null) behave differently: Absent writes no key at all,
    // while Present(null) writes "seasonFilter": null.
    if (value.seasonFilter is Optional.Present) {
      writer.name("seasonFilter")
      // present() unwraps the Optional.Present, and nullable() then writes either null or the
      // input object.
      SeasonFilterInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.seasonFilter)
    }

    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pagination)
    }

    if (value.episodeFilter is Optional.Present) {
      writer.name("episodeFilter")
      EpisodeFilterInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.episodeFilter)
    }
  }
}
