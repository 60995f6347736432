/*
 * Reads a SourcePlatform from a JSON string through fromRawValue and writes it as its rawValue
 * string, so both directions use the same raw form.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SourcePlatform

object SourcePlatform_ResponseAdapter : Adapter<SourcePlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SourcePlatform {
    // A null from the reader fails here through the !! instead of yielding a value.
    val rawValue = reader.nextString()!!
    return SourcePlatform.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SourcePlatform,
  ) {
    writer.value(value.rawValue)
  }
}
