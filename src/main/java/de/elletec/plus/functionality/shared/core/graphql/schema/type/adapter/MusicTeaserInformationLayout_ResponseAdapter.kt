/*
 * Converts the MusicTeaserInformationLayout enum between its GraphQL JSON string and its Kotlin
 * value. fromJson maps the string through fromRawValue, and toJson writes rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserInformationLayout

public object MusicTeaserInformationLayout_ResponseAdapter : Adapter<MusicTeaserInformationLayout> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MusicTeaserInformationLayout {
    // The !! makes a null read throw a NullPointerException, so the adapter cannot return null.
    val rawValue = reader.nextString()!!
    return MusicTeaserInformationLayout.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicTeaserInformationLayout,
  ) {
    // Only the string value is written; the field name must already be on the writer.
    writer.value(value.rawValue)
  }
}
