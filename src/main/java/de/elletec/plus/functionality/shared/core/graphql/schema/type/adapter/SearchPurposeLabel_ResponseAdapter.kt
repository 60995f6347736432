/*
 * Converts SearchPurposeLabel between the JSON string the server uses and the Kotlin value.
 * fromJson resolves the string through fromRawValue, and toJson writes rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurposeLabel

object SearchPurposeLabel_ResponseAdapter : Adapter<SearchPurposeLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchPurposeLabel {
    // The !! turns a JSON null into a NullPointerException, so a missing label value fails the
    // read.
    val rawValue = reader.nextString()!!
    return SearchPurposeLabel.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchPurposeLabel,
  ) {
    writer.value(value.rawValue)
  }
}
