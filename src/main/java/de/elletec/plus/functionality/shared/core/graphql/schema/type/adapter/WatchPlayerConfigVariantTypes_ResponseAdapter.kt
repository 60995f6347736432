/*
 * Converts WatchPlayerConfigVariantTypes to and from a bare JSON string, using safeValueOf when
 * reading and rawValue when writing, in the same way as the V2 adapter does for its own enum.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigVariantTypes

public object WatchPlayerConfigVariantTypes_ResponseAdapter : Adapter<WatchPlayerConfigVariantTypes> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPlayerConfigVariantTypes {
    // Because of the !!, a null token throws NullPointerException instead of producing a variant
    // type.
    return WatchPlayerConfigVariantTypes.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchPlayerConfigVariantTypes
  ) {
    // Only the scalar is emitted, so the field name or array position must already have been
    // written by the caller.
    writer.value(value.rawValue)
  }
}
