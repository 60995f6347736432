/*
 * Reads a SearchPurpose from a JSON string via fromRawValue and writes it as rawValue.
 * SearchInput_InputAdapter also uses this adapter to write each entry of scopes.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose

object SearchPurpose_ResponseAdapter : Adapter<SearchPurpose> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchPurpose {
    // A JSON null here throws through the !!.
    val rawValue = reader.nextString()!!
    return SearchPurpose.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchPurpose,
  ) {
    writer.value(value.rawValue)
  }
}
