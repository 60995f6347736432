/*
 * Converts the OriginType enum to and from its JSON form: reading takes a string and hands it to
 * safeValueOf, and writing emits the value's rawValue as a JSON string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OriginType

object OriginType_ResponseAdapter : Adapter<OriginType> {
  /**
   * If the field holds JSON null, nextString returns null and the !! throws a NullPointerException
   * before safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OriginType
      = OriginType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OriginType,
  ) {
    writer.value(value.rawValue)
  }
}
