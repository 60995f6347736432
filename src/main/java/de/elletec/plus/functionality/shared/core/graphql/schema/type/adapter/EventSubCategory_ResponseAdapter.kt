/*
 * Converts EventSubCategory between its JSON string and the Kotlin value, using safeValueOf to
 * read and rawValue to write.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventSubCategory

public object EventSubCategory_ResponseAdapter : Adapter<EventSubCategory> {
  /**
   * nextString consumes one token, and a null result makes the !! throw NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventSubCategory = EventSubCategory.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventSubCategory,
  ) {
    writer.value(value.rawValue)
  }
}
