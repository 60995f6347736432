/*
 * Reads WatchOverviewElementType from a JSON string through safeValueOf and writes it back as its
 * rawValue. WatchOverviewFilterInput_InputAdapter also uses it to write each element of the
 * elementType list.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewElementType

public object WatchOverviewElementType_ResponseAdapter : Adapter<WatchOverviewElementType> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchOverviewElementType {
    // A JSON null token throws NullPointerException at the !! before any lookup happens.
    return WatchOverviewElementType.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WatchOverviewElementType
  ) {
    writer.value(value.rawValue)
  }
}
