/*
 * Maps DisplayOnClientType to and from a JSON string: fromJson reads one string token and resolves
 * it with safeValueOf, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnClientType

public object DisplayOnClientType_ResponseAdapter : Adapter<DisplayOnClientType> {
  /**
   * A null string token fails at the !! with a NullPointerException, so safeValueOf is never
   * reached.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayOnClientType = DisplayOnClientType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayOnClientType,
  ) {
    writer.value(value.rawValue)
  }
}
