/*
 * Serializes the MusicTeaserRowSubType enum as a JSON string. Input goes through fromRawValue, and
 * output is the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowSubType

public object MusicTeaserRowSubType_ResponseAdapter : Adapter<MusicTeaserRowSubType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MusicTeaserRowSubType {
    // The !! rejects a null from the reader with a NullPointerException, so an explicit JSON null
    // cannot become a value here.
    val rawValue = reader.nextString()!!
    return MusicTeaserRowSubType.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicTeaserRowSubType,
  ) {
    // Writes rawValue as a bare string value under whatever name the caller has already emitted.
    writer.value(value.rawValue)
  }
}
