/*
 * Handles ExternalTeaserType in JSON as a single string: the string that is read goes to
 * safeValueOf, and writing emits rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalTeaserType

public object ExternalTeaserType_ResponseAdapter : Adapter<ExternalTeaserType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExternalTeaserType = ExternalTeaserType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExternalTeaserType,
  ) {
    // No name is written here, so the caller must already have written the field name or be inside
    // an array.
    writer.value(value.rawValue)
  }
}
