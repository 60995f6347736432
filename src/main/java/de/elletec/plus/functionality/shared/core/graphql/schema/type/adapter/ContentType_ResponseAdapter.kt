/*
 * Converts ContentType values to and from a single JSON string. Reading passes the next string to
 * ContentType.safeValueOf, and writing emits the entry's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType

/**
 * A stateless object, so one shared instance can handle every read and write.
 */
public object ContentType_ResponseAdapter : Adapter<ContentType> {
  /**
   * A JSON null makes !! throw NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentType = ContentType.safeValueOf(reader.nextString()!!)

  /**
   * Ignores customScalarAdapters; the output is a plain JSON string.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentType,
  ) {
    // Writes rawValue, the same string fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
