/*
 * Converts UpsellLinkType between its enum form and a bare JSON string, reading through
 * safeValueOf and writing rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLinkType

public object UpsellLinkType_ResponseAdapter : Adapter<UpsellLinkType> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellLinkType {
    // The !! turns a JSON null here into a NullPointerException, so the field must hold a string.
    return UpsellLinkType.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpsellLinkType
  ) {
    // Just the scalar is written, so the enclosing name or array slot is the caller's job.
    writer.value(value.rawValue)
  }
}
