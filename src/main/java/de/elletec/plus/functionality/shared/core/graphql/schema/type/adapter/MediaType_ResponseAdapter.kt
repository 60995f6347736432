/*
 * Reads and writes the MediaType enum as a single JSON string, using rawValue on output and
 * fromRawValue on input.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

public object MediaType_ResponseAdapter : Adapter<MediaType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaType {
    // The !! makes a null string throw a NullPointerException instead of passing null on to
    // fromRawValue.
    val rawValue = reader.nextString()!!
    return MediaType.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaType,
  ) {
    writer.value(value.rawValue)
  }
}
