/*
 * Reads an EventCategory from one JSON string via safeValueOf and writes it back as its rawValue.
 * The object holds no state between calls.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory

public object EventCategory_ResponseAdapter : Adapter<EventCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventCategory = EventCategory.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventCategory,
  ) {
    // Only the raw string is emitted, so the caller writes the surrounding field name or array.
    writer.value(value.rawValue)
  }
}
