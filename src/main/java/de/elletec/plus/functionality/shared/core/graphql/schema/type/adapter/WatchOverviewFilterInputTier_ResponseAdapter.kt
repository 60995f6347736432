/*
 * Converts WatchOverviewFilterInputTier to and from a bare JSON string, using safeValueOf when
 * reading and rawValue when writing. WatchOverviewFilterInput_InputAdapter relies on it for each
 * entry of the tiers list.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewFilterInputTier

public object WatchOverviewFilterInputTier_ResponseAdapter : Adapter<WatchOverviewFilterInputTier> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchOverviewFilterInputTier {
    // Because of the !!, a null token throws NullPointerException and produces no tier value.
    return WatchOverviewFilterInputTier.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchOverviewFilterInputTier
  ) {
    writer.value(value.rawValue)
  }
}
