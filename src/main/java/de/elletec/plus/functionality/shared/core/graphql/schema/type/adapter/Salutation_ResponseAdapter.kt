/*
 * Reads a Salutation from a JSON string via fromRawValue and writes one as its rawValue string,
 * with no other fields involved.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Salutation

object Salutation_ResponseAdapter : Adapter<Salutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Salutation
      {
    // A JSON null here throws a NullPointerException through the !!.
    val rawValue = reader.nextString()!!
    return Salutation.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salutation,
  ) {
    writer.value(value.rawValue)
  }
}
