/*
 * Turns WatchOverviewSortCriterionDirection into its JSON string form and back again: fromJson
 * hands the string it reads to safeValueOf, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewSortCriterionDirection

public object WatchOverviewSortCriterionDirection_ResponseAdapter : Adapter<WatchOverviewSortCriterionDirection> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchOverviewSortCriterionDirection {
    // The !! throws NullPointerException when the token is a JSON null, so a missing direction
    // cannot get past this point.
    return WatchOverviewSortCriterionDirection.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchOverviewSortCriterionDirection
  ) {
    // Only the scalar is written here, and the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
