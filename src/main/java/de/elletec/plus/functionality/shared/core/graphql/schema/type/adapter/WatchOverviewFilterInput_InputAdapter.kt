/*
 * Writes a WatchOverviewFilterInput as up to three JSON object fields, elementType, genres and
 * tiers, and throws IllegalStateException if asked to parse one. Each field is emitted only when
 * it is Optional.Present, so a filter whose three fields are all Absent writes no keys.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewFilterInput
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object WatchOverviewFilterInput_InputAdapter : Adapter<WatchOverviewFilterInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchOverviewFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchOverviewFilterInput
  ) {
    // Names and values go straight into the current object, so the caller opens it before this
    // call and closes it after.
    if (value.elementType is Optional.Present) {
      writer.name("elementType")
      WatchOverviewElementType_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.elementType)
    }

    if (value.genres is Optional.Present) {
      writer.name("genres")
      // Present(null) writes "genres": null, while Present(listOf("a")) writes "genres": ["a"],
      // with each element passing through StringAdapter.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.genres)
    }

    if (value.tiers is Optional.Present) {
      writer.name("tiers")
      // Each tier in the array is written by WatchOverviewFilterInputTier_ResponseAdapter, which
      // emits that tier's rawValue.
      WatchOverviewFilterInputTier_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.tiers)
    }
  }
}
