/*
 * Converts SeasonType to and from its raw JSON string. fromJson resolves the string with
 * fromRawValue, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType

object SeasonType_ResponseAdapter : Adapter<SeasonType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeasonType {
    // The !! makes a JSON null in this position throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return SeasonType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonType,
  ) {
    writer.value(value.rawValue)
  }
}
