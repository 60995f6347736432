/*
 * Reads WatchPlayerConfigVariantTypesV2 from a JSON string using safeValueOf and writes it back as
 * its rawValue. Its logic matches the adapter for WatchPlayerConfigVariantTypes, but it works on a
 * separate enum type.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigVariantTypesV2

public object WatchPlayerConfigVariantTypesV2_ResponseAdapter : Adapter<WatchPlayerConfigVariantTypesV2> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPlayerConfigVariantTypesV2 {
    // A JSON null token throws NullPointerException at the !! before any conversion happens.
    return WatchPlayerConfigVariantTypesV2.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchPlayerConfigVariantTypesV2
  ) {
    // Just the scalar is written, so the caller must supply the enclosing field name.
    writer.value(value.rawValue)
  }
}
