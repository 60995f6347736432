/*
 * Reads and writes DisplayOnType as a single JSON string, handing the read string to safeValueOf
 * and emitting rawValue when writing. No field name is written, so the caller must place the
 * writer first.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnType

public object DisplayOnType_ResponseAdapter : Adapter<DisplayOnType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayOnType = DisplayOnType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayOnType,
  ) {
    writer.value(value.rawValue)
  }
}
