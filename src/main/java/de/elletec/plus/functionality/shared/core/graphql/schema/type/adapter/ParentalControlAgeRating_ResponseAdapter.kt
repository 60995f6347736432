/*
 * Maps ParentalControlAgeRating between a JSON string and the Kotlin type. The incoming string
 * goes through safeValueOf, and the outgoing value is written as its rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlAgeRating

object ParentalControlAgeRating_ResponseAdapter : Adapter<ParentalControlAgeRating> {
  /**
   * The !! makes a JSON null in this position throw a NullPointerException instead of reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalControlAgeRating
      = ParentalControlAgeRating.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentalControlAgeRating,
  ) {
    writer.value(value.rawValue)
  }
}
