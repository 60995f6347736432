/*
 * Maps UpsellCallToActionType to and from a single JSON string token: fromJson passes the string
 * it reads to safeValueOf, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellCallToActionType

public object UpsellCallToActionType_ResponseAdapter : Adapter<UpsellCallToActionType> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellCallToActionType {
    // A null token throws NullPointerException at the !! instead of reaching safeValueOf.
    return UpsellCallToActionType.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpsellCallToActionType
  ) {
    // Only the scalar is written, so any field name must already have been written by the caller.
    writer.value(value.rawValue)
  }
}
