/*
 * Converts RatingClass to and from its raw JSON string. Reading takes a string and resolves it
 * with fromRawValue, and writing emits the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RatingClass

object RatingClass_ResponseAdapter : Adapter<RatingClass> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RatingClass {
    // The !! turns a JSON null here into a NullPointerException, so a null rating fails the read.
    val rawValue = reader.nextString()!!
    return RatingClass.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RatingClass,
  ) {
    writer.value(value.rawValue)
  }
}
