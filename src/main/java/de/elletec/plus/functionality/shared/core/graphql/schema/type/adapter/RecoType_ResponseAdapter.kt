/*
 * Reads a RecoType from its JSON string with fromRawValue and writes it back as rawValue; the
 * CustomScalarAdapters argument goes unused.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecoType

object RecoType_ResponseAdapter : Adapter<RecoType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecoType {
    // The !! rejects a JSON null by throwing rather than returning null.
    val rawValue = reader.nextString()!!
    return RecoType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecoType,
  ) {
    writer.value(value.rawValue)
  }
}
