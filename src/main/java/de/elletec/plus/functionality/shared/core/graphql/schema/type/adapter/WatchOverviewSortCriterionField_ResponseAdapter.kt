/*
 * Reads and writes WatchOverviewSortCriterionField as a single JSON string, resolving incoming
 * text with safeValueOf and writing the value's rawValue out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewSortCriterionField

public object WatchOverviewSortCriterionField_ResponseAdapter : Adapter<WatchOverviewSortCriterionField> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchOverviewSortCriterionField {
    // A null token stops at the !! with a NullPointerException before safeValueOf is called.
    return WatchOverviewSortCriterionField.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchOverviewSortCriterionField
  ) {
    // No name is written, so this call must follow the caller's writer.name for the field.
    writer.value(value.rawValue)
  }
}
