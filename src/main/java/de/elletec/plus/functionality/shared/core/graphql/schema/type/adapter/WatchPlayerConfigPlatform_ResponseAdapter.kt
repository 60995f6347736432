/*
 * Converts WatchPlayerConfigPlatform between the enum and a bare JSON string, reading through
 * safeValueOf and writing rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigPlatform

public object WatchPlayerConfigPlatform_ResponseAdapter : Adapter<WatchPlayerConfigPlatform> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPlayerConfigPlatform {
    // With the !!, a JSON null token throws NullPointerException rather than yielding a platform
    // value.
    return WatchPlayerConfigPlatform.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchPlayerConfigPlatform
  ) {
    // Only the value itself is written, so the caller must already have written the field name or
    // opened the array.
    writer.value(value.rawValue)
  }
}
