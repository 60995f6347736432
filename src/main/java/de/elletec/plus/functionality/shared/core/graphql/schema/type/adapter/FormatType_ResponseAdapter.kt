package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType

public object FormatType_ResponseAdapter : Adapter<FormatType> {
  /**
   * !! throws NullPointerException when the value is JSON null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FormatType = FormatType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormatType,
  ) {
    // Writes rawValue, the string fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
