/*
 * Maps StaticTeaserVariant between its JSON string and the Kotlin value. Reading resolves the
 * string with fromRawValue, and writing emits rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant

object StaticTeaserVariant_ResponseAdapter : Adapter<StaticTeaserVariant> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StaticTeaserVariant {
    // The !! rejects a JSON null by throwing a NullPointerException, so a null variant fails the
    // read.
    val rawValue = reader.nextString()!!
    return StaticTeaserVariant.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StaticTeaserVariant,
  ) {
    writer.value(value.rawValue)
  }
}
