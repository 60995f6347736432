/*
 * Handles the OfferProductPlatform enum in GraphQL JSON as a single string. fromJson maps it with
 * fromRawValue, and toJson writes rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OfferProductPlatform

public object OfferProductPlatform_ResponseAdapter : Adapter<OfferProductPlatform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferProductPlatform {
    // The !! throws a NullPointerException on a null string, so this adapter never returns null.
    val rawValue = reader.nextString()!!
    return OfferProductPlatform.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferProductPlatform,
  ) {
    // Writes only the value; the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
