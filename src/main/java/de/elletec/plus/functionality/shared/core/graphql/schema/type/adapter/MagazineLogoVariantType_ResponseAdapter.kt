/*
 * Turns the MagazineLogoVariantType enum into JSON and back, with its rawValue string as the wire
 * form in both directions.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineLogoVariantType

public object MagazineLogoVariantType_ResponseAdapter : Adapter<MagazineLogoVariantType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineLogoVariantType {
    // The !! throws a NullPointerException if the reader yields null, so a JSON null is rejected
    // before fromRawValue is called.
    val rawValue = reader.nextString()!!
    return MagazineLogoVariantType.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MagazineLogoVariantType,
  ) {
    writer.value(value.rawValue)
  }
}
